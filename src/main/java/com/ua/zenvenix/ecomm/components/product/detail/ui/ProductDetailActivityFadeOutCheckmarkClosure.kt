package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView

class ProductDetailActivityFadeOutCheckmarkClosure internal constructor(
    private val cartButtonCheckmark: ImageView
): AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        cartButtonCheckmark.visibility = View.INVISIBLE
        // Restores full alpha after the fade so the next time the checkmark is shown it is opaque.
        cartButtonCheckmark.alpha = 1f
    }
}
