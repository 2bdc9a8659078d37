package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.animation.AnimatorListenerAdapter

/**
 * Overrides no callback, so every animation event is ignored; it only fills a listener slot.
 */
class ProductDetailImageAdapterCrossfadeClosure internal constructor() : AnimatorListenerAdapter() {
}
