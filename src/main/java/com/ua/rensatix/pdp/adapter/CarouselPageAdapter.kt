/*
 * Shows the elevated content carousel's pages in a ViewPager2. Each bind loads the page image with
 * Glide and sets the title and subtitle. List changes go through DiffUtil.
 */
package com.ua.rensatix.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ua.rensatix.databinding.ItemElevatedContentCarouselPageBinding
import com.ua.rensatix.pdp.data.CarouselPageViewData

/**
 * The pages of the product page's elevated content carousel: each page's image, title and subtitle.
 */
class CarouselPageAdapter : ListAdapter<CarouselPageViewData, CarouselPageAdapter.CarouselPageHolder>(CarouselPageDiff()) {

    class CarouselPageHolder(val binding: ItemElevatedContentCarouselPageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselPageHolder =
        CarouselPageHolder(ItemElevatedContentCarouselPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CarouselPageHolder, position: Int) {
        val page = getItem(position)
        holder.binding.apply {
            // Glide is tied to the image view's context and loads the page's URL into that view.
            Glide.with(image.context).load(page.imageUrl).into(image)
            title.text = page.title
            subtitle.text = page.subtitle
        }
    }

    /**
     * Both checks use full equality. So a page with any changed field counts as a different item:
     * it is removed and inserted rather than updated in place.
     */
    class CarouselPageDiff : DiffUtil.ItemCallback<CarouselPageViewData>() {
        override fun areItemsTheSame(oldItem: CarouselPageViewData, newItem: CarouselPageViewData): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: CarouselPageViewData, newItem: CarouselPageViewData): Boolean =
            oldItem == newItem
    }
}
