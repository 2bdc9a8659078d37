/*
 * Tells DiffUtil which rows of the saved list are the same entry and when a row must rebind; saved
 * entries are keyed by their saved item id, and banners have no id.
 */
package com.ua.rensatix.bag

import androidx.recyclerview.widget.DiffUtil

/**
 * Saved rows are the same row when they hold the same saved item; banners when both are banners.
 */
class SavedItemDiffTool : DiffUtil.ItemCallback<SavedItems>() {
    /**
     * The class is compared as well, so an entry that changes from SavedItem to SavedUnavailable
     * under the same id counts as a new row; two banners both give a null id and so match each
     * other.
     */
    override fun areItemsTheSame(oldItem: SavedItems, newItem: SavedItems): Boolean =
        savedItemId(oldItem) == savedItemId(newItem) && oldItem::class == newItem::class

    override fun areContentsTheSame(oldItem: SavedItems, newItem: SavedItems): Boolean = oldItem == newItem

    private fun savedItemId(item: SavedItems) = when (item) {
        is SavedItem -> item.product.savedItemDTO.id
        is SavedDiscount -> item.product.savedItemDTO.id
        is SavedUnavailable -> item.product.savedItemDTO.id
        is SavedBanner -> null
    }
}
