package com.ua.zenvenix.ecomm.components.product.detail.ui

import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailPageView

class ProductDetailActivityPdpAlertListenerClosure internal constructor(
    private val activity: ProductDetailActivity
) : ProductDetailPageView.PdpAlertListener {
    override fun goToTermsAndConditions() {
        activity.goToTermsAndConditions()
    }
}
