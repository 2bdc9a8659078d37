/*
 * Both checks use equality, so a change in any field makes DiffUtil treat the row as removed and a
 * new one inserted, not as the same row updated in place.
 */
package com.ua.rensatix.checkout

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are compared by what they hold: items of equal content are the same row.
 */
class PromoCodeAdapterDiff : DiffUtil.ItemCallback<PromoCodeListItemData>() {
    override fun areItemsTheSame(oldItem: PromoCodeListItemData, newItem: PromoCodeListItemData) = oldItem == newItem

    override fun areContentsTheSame(oldItem: PromoCodeListItemData, newItem: PromoCodeListItemData) = oldItem == newItem
}
