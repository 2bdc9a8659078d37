package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView

class ProductDetailActivityShowCartButtonCheckmarkClosure internal constructor(
    private val cartButtonCheckmarkCover: ImageView,
    private val activity: ProductDetailActivity,
    private val displayingStickyATB: Boolean,
    private val cartButton: Button,
    private val cartLoadingButton: View,
    private val cartButtonCheckmark: ImageView,
    private val endAnimationRunnable: Runnable?
): Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        // The cover is hidden and its animation cleared before the reverse reveal, so it cannot
        // overlap the restored button.
        cartButtonCheckmarkCover.visibility = View.INVISIBLE
        cartButtonCheckmarkCover.clearAnimation()
        // The sticky flag and the end runnable are forwarded unchanged, so the runnable fires
        // after the reveal finishes.
        activity.cartButtonReverseReveal(
            2000,
            displayingStickyATB,
            cartButton,
            cartLoadingButton,
            cartButtonCheckmark,
            endAnimationRunnable
        )
    }

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationStart(animation: Animation) {}
}
