package com.ua.zenvenix.ecomm.components.common.ui.view

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a changed item's holder, so DefaultItemAnimator animates it in place instead of
 * cross-fading an old and a new view.
 */
internal class ProductColorSwatchItemAnimator : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        //Always reuse the same view holder for change animations
        return true
    }
}
