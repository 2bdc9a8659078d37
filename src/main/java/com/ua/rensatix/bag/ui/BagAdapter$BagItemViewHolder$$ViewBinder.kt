package com.ua.rensatix.bag.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import butterknife.ButterKnife

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView

/**
 * Binds every view of a regular bag item row to its holder fields. Each lookup is required, so the
 * item layout must contain all sixteen ids or binding fails.
 */
class `BagAdapter$BagItemViewHolder$$ViewBinder`<T : BagAdapter.BagItemViewHolder> : ButterKnife.ViewBinder<T> {

    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        // The whole row is kept as a plain view with no cast, so any view type works here.
        target.cartItem = finder.findRequiredView(source, 2131362123, "field \'cartItem\'")
        target.productImageView = finder.castView(finder.findRequiredView(source, 2131362132, "field \'productImageView\'"), 2131362132, "field \'productImageView\'") as ImageView
        target.titleTextView = finder.castView(finder.findRequiredView(source, 2131362134, "field \'titleTextView\'"), 2131362134, "field \'titleTextView\'") as TextView
        target.sizeAndColorTextView = finder.castView(finder.findRequiredView(source, 2131362124, "field \'sizeAndColorTextView\'"), 2131362124, "field \'sizeAndColorTextView\'") as TextView
        target.skuTextView = finder.castView(finder.findRequiredView(source, 2131362138, "field \'skuTextView\'"), 2131362138, "field \'skuTextView\'") as TextView
        target.quantitySpinner = finder.castView(finder.findRequiredView(source, 2131362135, "field \'quantitySpinner\'"), 2131362135, "field \'quantitySpinner\'") as Spinner
        target.priceTextView = finder.castView(finder.findRequiredView(source, 2131362130, "field \'priceTextView\'"), 2131362130, "field \'priceTextView\'") as TextView
        // Both original price fields must be ArmourTextView in the layout; a plain TextView with
        // this id would fail the cast.
        target.originalPriceTextView = finder.castView(finder.findRequiredView(source, 2131362131, "field \'originalPriceTextView\'"), 2131362131, "field \'originalPriceTextView\'") as ArmourTextView
        target.removeCartItem = finder.castView(finder.findRequiredView(source, 2131362136, "field \'removeCartItem\'"), 2131362136, "field \'removeCartItem\'") as TextView
        target.moveCartItem = finder.castView(finder.findRequiredView(source, 2131362129, "field \'moveCartItem\'"), 2131362129, "field \'moveCartItem\'") as TextView
        target.cartQuantityPriceInfo = finder.castView(finder.findRequiredView(source, 2131362145, "field \'cartQuantityPriceInfo\'"), 2131362145, "field \'cartQuantityPriceInfo\'") as ViewGroup
        // The save-for-later price block must be a RelativeLayout, unlike the quantity price
        // block, which may be any ViewGroup.
        target.saveForLaterPriceInfo = finder.castView(finder.findRequiredView(source, 2131363516, "field \'saveForLaterPriceInfo\'"), 2131363516, "field \'saveForLaterPriceInfo\'") as RelativeLayout
        target.saveForLaterOriginalPrice = finder.castView(finder.findRequiredView(source, 2131363514, "field \'saveForLaterOriginalPrice\'"), 2131363514, "field \'saveForLaterOriginalPrice\'") as ArmourTextView
        target.saveForLaterPrice = finder.castView(finder.findRequiredView(source, 2131363515, "field \'saveForLaterPrice\'"), 2131363515, "field \'saveForLaterPrice\'") as ArmourTextView
        target.productUnavailableInfo = finder.castView(finder.findRequiredView(source, 2131363382, "field \'productUnavailableInfo\'"), 2131363382, "field \'productUnavailableInfo\'") as ViewGroup
        target.productUnavailableMessage = finder.castView(finder.findRequiredView(source, 2131363383, "field \'productUnavailableMessage\'"), 2131363383, "field \'productUnavailableMessage\'") as TextView
    }

    /**
     * Clears every field set in bind, so the holder holds no views after unbinding; a field added
     * to bind needs a matching line here.
     */
    override fun unbind(target: T) {
        target.cartItem = null
        target.productImageView = null
        target.titleTextView = null
        target.sizeAndColorTextView = null
        target.skuTextView = null
        target.quantitySpinner = null
        target.priceTextView = null
        target.originalPriceTextView = null
        target.removeCartItem = null
        target.moveCartItem = null
        target.cartQuantityPriceInfo = null
        target.saveForLaterPriceInfo = null
        target.saveForLaterOriginalPrice = null
        target.saveForLaterPrice = null
        target.productUnavailableInfo = null
        target.productUnavailableMessage = null
    }
}
