package com.ua.rensatix.loyalty.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ua.rensatix.databinding.ItemColorSwatchBinding
import com.ua.rensatix.loyalty.detail.viewmodel.ColorSwatchData
import i7.b_2
import io.reactivex.rxjava3.core.a0_2
import k7.g
import timber.log.Timber

class ColorSwatchesAdapter(colorList: a0_2<List<ColorSwatchData>>) : ListAdapter<ColorSwatchData, ColorSwatchesViewHolder>(ItemDiffCallBack()) {

    /**
     * Subscribes once, at construction. Each emitted list replaces the shown swatches through
     * submitList, which diffs it against the previous list.
     */
    init {
        colorList.z(b_2.c()).E(
            g { colorVariationList: List<ColorSwatchData> ->
                Timber.d("ColorSwatchesAdapter.colorListObservable: " + colorVariationList)
                submitList(colorVariationList)
            },
            g { throwable: Throwable -> Timber.e("ColorSwatchesAdapter.colorListObservable") }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorSwatchesViewHolder {
        val binding = ItemColorSwatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColorSwatchesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ColorSwatchesViewHolder, position: Int) {
        val data = getItem(position)
        // Stores the colour on the view so code holding only the view can tell which swatch it
        // shows.
        holder.itemView.tag = data.color
        holder.binding.apply {
            colorImage.setImageDrawable(data.gradientDrawable)
            // Swatches that cannot be ordered are dimmed to 35% opacity. The highlight copies this
            // alpha so both layers fade together.
            colorImage.alpha = if (data.isOrderable) 1.0f else 0.35f
            colorImageHighLight.alpha = colorImage.alpha
            colorImageHighLight.visibility = if (data.isWhite) View.VISIBLE else View.GONE
            colorNotAvailable.visibility = if (data.isOrderable) View.GONE else View.VISIBLE
        }
    }

    class ItemDiffCallBack : DiffUtil.ItemCallback<ColorSwatchData>() {
        /**
         * Items match only when fully equal, so any changed field is handled as a removal plus an
         * insertion rather than an in-place update.
         */
        override fun areItemsTheSame(oldItem: ColorSwatchData, newItem: ColorSwatchData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ColorSwatchData, newItem: ColorSwatchData): Boolean {
            return oldItem == newItem
        }
    }
}
