package com.ua.rensatix.bag.ui

import android.widget.ImageView

import butterknife.ButterKnife

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView

/**
 * Binds the cart banner row; all four ids are required in the banner layout.
 */
class `BagAdapter$CartBannerViewHolder$$ViewBinder`<T : BagAdapter.CartBannerViewHolder> : ButterKnife.ViewBinder<T> {

    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        target.cartBannerTextView = finder.castView(finder.findRequiredView(source, 2131362119, "field \'cartBannerTextView\'"), 2131362119, "field \'cartBannerTextView\'") as ArmourTextView
        target.cartBannerIcon = finder.castView(finder.findRequiredView(source, 2131362118, "field \'cartBannerIcon\'"), 2131362118, "field \'cartBannerIcon\'") as ImageView
        // The spacing and divider are only kept as plain views, so their layout type may change
        // freely.
        target.bottomSpacing = finder.findRequiredView(source, 2131362028, "field \'bottomSpacing\'")
        target.bottomDivider = finder.findRequiredView(source, 2131362019, "field \'bottomDivider\'")
    }

    override fun unbind(target: T) {
        target.cartBannerTextView = null
        target.cartBannerIcon = null
        target.bottomSpacing = null
        target.bottomDivider = null
    }
}
