package com.ua.rensatix.product.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout

import butterknife.ButterKnife

import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.rensatix.R

/**
 * Binds and unbinds the views of [ShopProductDetailActivity]; looked up by name by ButterKnife.
 */
class `ShopProductDetailActivity$$ViewBinder`<T : ShopProductDetailActivity> : ButterKnife.ViewBinder<T> {

    override fun bind(finder: ButterKnife.Finder, activity: T, obj: Any) {
        // cartButton uses the same action_button id that DemoProductDetailActivity binds as
        // actionButton.
        activity.cartButton = finder.castView<Button>(finder.findRequiredView(obj, R.id.action_button, "field 'cartButton'"), R.id.action_button, "field 'cartButton'")
        // cartLoadingButton is typed as plain View, so it is not cast.
        activity.cartLoadingButton = finder.findRequiredView<View>(obj, R.id.ua_loading_button_view, "field 'cartLoadingButton'")
        activity.cartButtonLoadingIndicator = finder.castView<LoadingIndicatorView>(finder.findRequiredView(obj, R.id.cart_button_loading_indicator, "field 'cartButtonLoadingIndicator'"), R.id.cart_button_loading_indicator, "field 'cartButtonLoadingIndicator'")
        activity.savedItemActionButton = finder.castView<RelativeLayout>(finder.findRequiredView(obj, R.id.saved_item_action_button, "field 'savedItemActionButton'"), R.id.saved_item_action_button, "field 'savedItemActionButton'")
        // cartButtonCheckmark and cartButtonCheckmarkCover are separate required ImageViews; a
        // layout lacking either one fails to bind.
        activity.cartButtonCheckmark = finder.castView<ImageView>(finder.findRequiredView(obj, R.id.cart_button_checkmark, "field 'cartButtonCheckmark'"), R.id.cart_button_checkmark, "field 'cartButtonCheckmark'")
        activity.cartButtonCheckmarkCover = finder.castView<ImageView>(finder.findRequiredView(obj, R.id.cart_button_checkmark_cover, "field 'cartButtonCheckmarkCover'"), R.id.cart_button_checkmark_cover, "field 'cartButtonCheckmarkCover'")
    }

    /**
     * The bound views are lateinit fields of the activity, which cannot be cleared; they go with the
     * activity.
     */
    override fun unbind(activity: T) {
    }
}
