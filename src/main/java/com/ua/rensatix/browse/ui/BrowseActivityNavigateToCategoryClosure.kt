package com.ua.rensatix.browse.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Reports the end of the animation when navigating to a category; a null listener makes it a
 * no-op.
 */
class BrowseActivityNavigateToCategoryClosure internal constructor(
private val navListener: BrowseActivity.NavigateCategoryCompleteListener?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (navListener != null) {
            navListener.navigationComplete()
        }
    }
}
