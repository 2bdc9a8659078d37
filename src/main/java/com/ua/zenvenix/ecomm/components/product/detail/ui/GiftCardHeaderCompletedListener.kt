package com.ua.zenvenix.ecomm.components.product.detail.ui

interface GiftCardHeaderCompletedListener {
    /**
     * Signals that the gift card header finished loading.
     */
    fun headerLoadingCompleted()
}
