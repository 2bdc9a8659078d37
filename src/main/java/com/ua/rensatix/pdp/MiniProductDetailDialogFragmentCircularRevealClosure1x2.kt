package com.ua.rensatix.pdp

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Adapts a no-argument callback to an animator listener; the callback runs on the end event of the
 * reveal animation.
 */
class MiniProductDetailDialogFragmentCircularRevealClosure1x2(private val onAnimationEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onAnimationEnd.invoke()
    }
}
