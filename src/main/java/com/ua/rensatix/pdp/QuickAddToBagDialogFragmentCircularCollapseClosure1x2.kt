package com.ua.rensatix.pdp

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Listener that runs the given callback once the circular collapse animation ends, so follow-up
 * work waits until the view has finished shrinking.
 */
class QuickAddToBagDialogFragmentCircularCollapseClosure1x2 internal constructor(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
