package com.ua.rensatix.common.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Animator listener that removes the given view from layout (GONE) once the animation finishes,
 * including a cancelled one, because AnimatorListenerAdapter still calls onAnimationEnd.
 */
class ProductSummaryViewAnimateSavedStatusClosure internal constructor(private val viewToHide: View) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        viewToHide.visibility = View.GONE
    }
}
