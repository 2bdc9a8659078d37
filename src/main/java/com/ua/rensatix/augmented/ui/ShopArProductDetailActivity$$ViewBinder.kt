package com.ua.rensatix.augmented.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener
import com.ua.rensatix.R
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView

// Name must stay as is: ButterKnife looks this binder up by class name.
open class `ShopArProductDetailActivity$$ViewBinder`<T : ShopArProductDetailActivity> : ButterKnife.ViewBinder<T> {
  /**
   * Each required view lookup throws if the id is missing from the layout, so every bound id must
   * exist there.
   */
  override fun bind(finder: ButterKnife.Finder, target: T, o: Any) {
    // castView checks the view's type against the field, so a layout type change breaks binding
    // here.
    target.cartButton = finder.castView(finder.findRequiredView(o, R.id.ar_pdp_product_add_to_cart_button, "field 'cartButton'"), R.id.ar_pdp_product_add_to_cart_button, "field 'cartButton'") as Button
    target.cartLoadingButton = finder.findRequiredView(o, R.id.ar_pdp_product_add_to_cart_loading_button, "field 'cartLoadingButton'")
    target.cartButtonLoadingIndicator = finder.castView(finder.findRequiredView(o, R.id.ar_pdp_product_add_to_cart_button_loading_indicator, "field 'cartButtonLoadingIndicator'"), R.id.ar_pdp_product_add_to_cart_button_loading_indicator, "field 'cartButtonLoadingIndicator'") as LoadingIndicatorView
    target.cartButtonCheckmark = finder.castView(finder.findRequiredView(o, R.id.ar_pdp_product_add_to_cart_checkmark, "field 'cartButtonCheckmark'"), R.id.ar_pdp_product_add_to_cart_checkmark, "field 'cartButtonCheckmark'") as ImageView
    target.cartButtonCheckmarkCover = finder.castView(finder.findRequiredView(o, R.id.ar_pdp_product_add_to_cart_checkmark_cover, "field 'cartButtonCheckmarkCover'"), R.id.ar_pdp_product_add_to_cart_checkmark_cover, "field 'cartButtonCheckmarkCover'") as ImageView
    finder.findRequiredView<View>(o, R.id.ar_pdp_back, "method 'onArPdpBackClicked'").setOnClickListener(object : DebouncingOnClickListener() {
      override fun doClick(view: View) {
        target.onArPdpBackClicked()
      }
    })
  }

  /**
   * The bound views are lateinit fields of the activity, which cannot be cleared; they go with the
   * activity.
   */
  override fun unbind(target: T) {
  }
}
