package com.ua.zenvenix.ecomm.components.product.detail.ui

import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailPageView

class ProductDetailActivityPdpAlertListenerClosure internal constructor() : ProductDetailPageView.PdpAlertListener {
    override fun goToTermsAndConditions() {
        goToTermsAndConditions()
    }
}
