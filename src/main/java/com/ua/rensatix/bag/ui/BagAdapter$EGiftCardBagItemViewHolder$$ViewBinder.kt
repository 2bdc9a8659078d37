package com.ua.rensatix.bag.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView

/**
 * Binds a gift card bag item. It shares many ids with the regular item row but has no quantity
 * spinner, no original price and no unavailable message.
 */
class `BagAdapter$EGiftCardBagItemViewHolder$$ViewBinder`<T : BagAdapter.EGiftCardBagItemViewHolder> : ButterKnife.ViewBinder<T> {

    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        target.cartItem = finder.findRequiredView(source, 2131362123, "field \'cartItem\'")
        target.productImageView = finder.castView(finder.findRequiredView(source, 2131362132, "field \'productImageView\'"), 2131362132, "field \'productImageView\'") as ImageView
        target.titleTextView = finder.castView(finder.findRequiredView(source, 2131362134, "field \'titleTextView\'"), 2131362134, "field \'titleTextView\'") as TextView
        // These four gift card detail fields are plain TextViews and are required in this layout
        // only.
        target.eGcToTextView = finder.castView(finder.findRequiredView(source, 2131362128, "field \'eGcToTextView\'"), 2131362128, "field \'eGcToTextView\'") as TextView
        target.eGcEmailTextView = finder.castView(finder.findRequiredView(source, 2131362126, "field \'eGcEmailTextView\'"), 2131362126, "field \'eGcEmailTextView\'") as TextView
        target.eGcFromTextView = finder.castView(finder.findRequiredView(source, 2131362127, "field \'eGcFromTextView\'"), 2131362127, "field \'eGcFromTextView\'") as TextView
        target.eGcDeliveryDateTextView = finder.castView(finder.findRequiredView(source, 2131362125, "field \'eGcDeliveryDateTextView\'"), 2131362125, "field \'eGcDeliveryDateTextView\'") as TextView
        target.priceTextView = finder.castView(finder.findRequiredView(source, 2131362130, "field \'priceTextView\'"), 2131362130, "field \'priceTextView\'") as TextView
        target.removeCartItem = finder.castView(finder.findRequiredView(source, 2131362136, "field \'removeCartItem\'"), 2131362136, "field \'removeCartItem\'") as TextView
        target.moveCartItem = finder.castView(finder.findRequiredView(source, 2131362129, "field \'moveCartItem\'"), 2131362129, "field \'moveCartItem\'") as TextView
        target.cartQuantityPriceInfo = finder.castView(finder.findRequiredView(source, 2131362145, "field \'cartQuantityPriceInfo\'"), 2131362145, "field \'cartQuantityPriceInfo\'") as ViewGroup
        target.saveForLaterPriceInfo = finder.castView(finder.findRequiredView(source, 2131363516, "field \'saveForLaterPriceInfo\'"), 2131363516, "field \'saveForLaterPriceInfo\'") as RelativeLayout
        target.saveForLaterOriginalPrice = finder.castView(finder.findRequiredView(source, 2131363514, "field \'saveForLaterOriginalPrice\'"), 2131363514, "field \'saveForLaterOriginalPrice\'") as ArmourTextView
        // Unlike the regular row, this saved price is cast only to TextView, so an ArmourTextView
        // still passes.
        target.saveForLaterPrice = finder.castView(finder.findRequiredView(source, 2131363515, "field \'saveForLaterPrice\'"), 2131363515, "field \'saveForLaterPrice\'") as TextView
    }

    /**
     * Clears each field that bind sets, in the same order.
     */
    override fun unbind(target: T) {
        target.cartItem = null
        target.productImageView = null
        target.titleTextView = null
        target.eGcToTextView = null
        target.eGcEmailTextView = null
        target.eGcFromTextView = null
        target.eGcDeliveryDateTextView = null
        target.priceTextView = null
        target.removeCartItem = null
        target.moveCartItem = null
        target.cartQuantityPriceInfo = null
        target.saveForLaterPriceInfo = null
        target.saveForLaterOriginalPrice = null
        target.saveForLaterPrice = null
    }
}
