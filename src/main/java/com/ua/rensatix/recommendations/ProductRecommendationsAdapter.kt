package com.ua.rensatix.recommendations

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ua.rensatix.databinding.ItemProductRecommendationBinding

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

class ProductRecommendationsAdapter : ListAdapter<ProductRecommendationViewData, ProductRecommendationsAdapter.ViewHolder>(
    ProductRecommendationsDiffCallback()
) {
    private val clickSubject: PublishSubject<String> = PublishSubject.create()
    val clickObservable: Observable<String> = clickSubject

    class ProductRecommendationsDiffCallback : DiffUtil.ItemCallback<ProductRecommendationViewData>() {
        override fun areItemsTheSame(oldItem: ProductRecommendationViewData, newItem: ProductRecommendationViewData): Boolean {
            // Identity is the style code, not productId, so two colour variants of one style count
            // as the same row; duplicate style codes in one list would confuse the diff.
            return oldItem.styleCode == newItem.styleCode
        }

        override fun areContentsTheSame(oldItem: ProductRecommendationViewData, newItem: ProductRecommendationViewData): Boolean {
            // Data class equality covers every field and the subtype, so switching between Regular
            // and Discounted rebinds the row.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Timber.d("ProductRecommendationsAdapter.onCreateViewHolder")
        val binding = ItemProductRecommendationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Timber.d("ProductRecommendationsAdapter.onBindViewHolder")
        with(holder.binding) {
            val data = getItem(position)
            // Emits the style code, not productId; the listener is reset on every bind so a
            // recycled view reports its current item.
            root.setOnClickListener { clickSubject.onNext(data.styleCode) }
            Glide.with(image.context)
                .load(data.imageUrl)
                .into(image)
            title.text = data.title
            when (data) {
                is ProductRecommendationViewData.Regular -> {
                    // Views are recycled, so the original price must be hidden explicitly or a
                    // previous discounted row's value would show.
                    originalPrice.isVisible = false
                    price.text = data.price
                }
                is ProductRecommendationViewData.Discounted -> {
                    originalPrice.isVisible = true
                    originalPrice.text = data.price
                    price.text = data.discountedPrice
                }
            }
        }
    }

    class ViewHolder(val binding: ItemProductRecommendationBinding) : RecyclerView.ViewHolder(binding.root)
}
