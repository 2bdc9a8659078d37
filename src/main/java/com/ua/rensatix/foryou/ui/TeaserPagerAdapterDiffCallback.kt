/*
 * Matches carousel cards by full equality in both checks. A card with any changed field is
 * therefore treated by DiffUtil as removed and replaced by a new one, never as changed in place.
 */
package com.ua.rensatix.foryou.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.ua.rensatix.foryou.data.CarouselItemViewData

/**
 * The carousel's cards are data classes: an equal card is the same card with the same content.
 */
class TeaserPagerAdapterDiffCallback : DiffUtil.ItemCallback<CarouselItemViewData>() {
    override fun areItemsTheSame(oldItem: CarouselItemViewData, newItem: CarouselItemViewData) = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: CarouselItemViewData, newItem: CarouselItemViewData) = oldItem == newItem
}
