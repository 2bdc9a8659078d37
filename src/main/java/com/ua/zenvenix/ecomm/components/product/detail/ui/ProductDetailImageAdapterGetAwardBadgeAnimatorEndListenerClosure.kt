package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView

/**
 * A null badge makes the end callback do nothing.
 */
class ProductDetailImageAdapterGetAwardBadgeAnimatorEndListenerClosure internal constructor(private val awardBadgeImage: ImageView?) : AnimatorListenerAdapter() {
    /**
     * Runs after the animation so the badge is raised above views drawn during it.
     */
    override fun onAnimationEnd(animation: Animator) {
        awardBadgeImage?.bringToFront()
    }
}
