package com.ua.rensatix.bag.ui

import butterknife.ButterKnife

/**
 * Binds the subtotal row with one required view, kept uncast.
 */
class `BagAdapter$SubtotalViewHolder$$ViewBinder`<T : BagAdapter.SubtotalViewHolder> : ButterKnife.ViewBinder<T> {

    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        target.cartSubtotalLayout = finder.findRequiredView(source, 2131362157, "field \'cartSubtotalLayout\'")
    }

    override fun unbind(target: T) {
        target.cartSubtotalLayout = null
    }
}
