package com.ua.zenvenix.ecomm.components.product.detail.ui

import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailPageView

/**
 * No operation [ProductDetailPageView.PdpAlertListener].
 */
class ProductDetailHelperPdpAlertListenerClosure : ProductDetailPageView.PdpAlertListener {

    /**
     * Intentionally empty, so a terms and conditions tap does nothing.
     */
    override fun goToTermsAndConditions() {
        //no operation
    }
}
