package com.ua.zenvenix.ecomm.components.checkout.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.ua.zenvenix.ecomm.components.common.ui.view.NewGiftCardView

/**
 * Hides the gift card view only once the crossfade animation ends, so it stays visible while
 * fading out; a null view is skipped.
 */
class GiftCardActivityCrossfadeGiftCardClosure internal constructor(private val newGiftCardView: NewGiftCardView?) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        newGiftCardView?.visibility = View.GONE
    }
}
