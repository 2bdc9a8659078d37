package com.ua.rensatix.pdp

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Listener that runs the given callback once the circular reveal animation ends, so follow-up work
 * starts only after the view is fully shown.
 */
class QuickAddToBagDialogFragmentCircularRevealClosure1x2 internal constructor(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
