package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ProductDetailImageAdapterCrossfadeClosure2 internal constructor(
    private val setLoadingViewGone: Boolean,
    private val loadingView: View
) : AnimatorListenerAdapter() {
    /**
     * When the flag is false the loading view keeps its visibility after the fade ends.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (setLoadingViewGone) {
            loadingView.visibility = View.GONE
        }
    }
}
