package com.ua.rensatix.browse.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * [AnimatorListenerAdapter] that listens for the animation to end and notifies the passed in
 * [BrowseFragment.NavigateCategoryCompleteListener]
 *
 */
internal class BrowseFragmentNavigateFromCategoryClosure(private val navListener: BrowseFragment.NavigateCategoryCompleteListener?) : AnimatorListenerAdapter() {

    /**
     * Fires on both normal completion and cancel, since Animator calls onAnimationEnd after
     * onAnimationCancel; a null listener makes this a no-op.
     */
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        navListener?.navigationComplete()
    }
}
