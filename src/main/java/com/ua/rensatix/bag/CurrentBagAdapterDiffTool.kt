/*
 * Lets DiffUtil match old and new bag rows, so only the rows that changed are rebound.
 */
package com.ua.rensatix.bag

import androidx.recyclerview.widget.DiffUtil

/**
 * Line item rows are the same row when they hold the same line item; the other rows when they are
 * of the same kind.
 */
class CurrentBagAdapterDiffTool : DiffUtil.ItemCallback<BasketItems>() {
    override fun areItemsTheSame(oldItem: BasketItems, newItem: BasketItems): Boolean =
        if (oldItem is DeletableLineItemHolder && newItem is DeletableLineItemHolder) {
            // Line item rows match by id, so an edit to the same line item shows as a content
            // change, not as a removal plus an insert.
            oldItem.lineItemDTO.id == newItem.lineItemDTO.id
        } else {
            // Rows of any other kind match whenever their classes match, whatever they contain.
            oldItem::class == newItem::class
        }

    override fun areContentsTheSame(oldItem: BasketItems, newItem: BasketItems): Boolean = oldItem == newItem
}
