package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView

class ProductDetailActivityCartButtonReverseRevealClosure internal constructor(
    private val cartButton: Button,
    private val activity: ProductDetailActivity,
    private val cartButtonCheckmark: ImageView,
    private val cartLoadingButton: View,
    private val runnable: Runnable?
): AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        // Shows the regular cart button as soon as the reverse reveal begins, while the checkmark
        // fades out.
        cartButton.visibility = View.VISIBLE
        activity.fadeOutCheckmark(cartButtonCheckmark)
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        cartLoadingButton.visibility = View.INVISIBLE
        // Sends the hidden loading button to the front so the later loading state stacks
        // correctly.
        cartLoadingButton.bringToFront()
        cartButtonCheckmark.visibility = View.INVISIBLE
        activity.cartLoading = false

        runnable?.let {
            // Handler() binds to the calling thread's looper, and the follow-up runs 50 ms after
            // the animation ends.
            Handler().postDelayed(runnable, 50)
        }
    }
}
