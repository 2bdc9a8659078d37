package com.ua.rensatix.loyalty.apparelredemption

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter


import com.ua.rensatix.databinding.ItemColorSwatchBinding


import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer


internal class ColorSwatchesAdapter(
    colorList: Single<List<ColorSwatchData>>
) : ListAdapter<ColorSwatchData, ColorSwatchesViewHolder>(ItemDiffCallBack()) {

    init {
        // Results are observed on the main thread because submitList must be called there.
        colorList.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { colorVariationList ->
                    Timber.d("ColorSwatchesAdapter.colorListObservable: $colorVariationList")
                    submitList(colorVariationList)
                },
                Consumer {
                    // The throwable is not logged, so an error leaves the previous list, or none,
                    // on screen with no cause recorded.
                    Timber.e("ColorSwatchesAdapter.colorListObservable")
                }
            )
    }

    override fun onBindViewHolder(holder: ColorSwatchesViewHolder, position: Int) {
        // The color string is stored as the view tag so click handlers can read which swatch was
        // tapped.
        with(getItem(position)) {
            holder.itemView.tag = color
            holder.binding.apply {
                colorImage.setImageDrawable(gradientDrawable)
                // Unorderable swatches drop to 35% opacity, and the highlight ring copies that
                // value so both fade together.
                colorImage.alpha = if (isOrderable) 1f else 0.35f
                colorImageHighLight.alpha = colorImage.alpha
                colorImageHighLight.visibility = if (isWhite) View.VISIBLE else View.GONE
                colorNotAvailable.visibility = if (isOrderable) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorSwatchesViewHolder {
        val binding = ItemColorSwatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColorSwatchesViewHolder(binding)
    }

    /**
     * Both checks use data class equality, so any change to a swatch is treated as a removal plus
     * an insertion rather than an update.
     */
    class ItemDiffCallBack : DiffUtil.ItemCallback<ColorSwatchData>() {
        override fun areContentsTheSame(oldItem: ColorSwatchData, newItem: ColorSwatchData) =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: ColorSwatchData, newItem: ColorSwatchData) =
            oldItem == newItem
    }
}
