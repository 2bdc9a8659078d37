/*
 * A DiffUtil callback for plain URL strings. Both checks are string equality, so a different URL
 * at a position counts as a removal plus an insertion.
 */
package com.ua.rensatix.loyalty.apparelredemption

import androidx.recyclerview.widget.DiffUtil

/**
 * Image URLs are compared by value: the same URL is the same, unchanged image.
 */
class ImageUrlDiff : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
