package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class GiftCardProductDetailFragmentCrossfadeClosure internal constructor(private val loadingView: View) : AnimatorListenerAdapter() {
    /**
     * Hides the loading view once the crossfade ends so it cannot cover the content.
     */
    override fun onAnimationEnd(animation: Animator) {
        loadingView.visibility = View.GONE
    }
}
