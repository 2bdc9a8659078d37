package com.ua.rensatix.browse.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * [AnimatorListenerAdapter] that listens for the animation to end and notifies the passed in
 * [BrowseFragment.NavigateCategoryCompleteListener]
 *
 */
internal class BrowseFragmentNavigateToCategoryClosure(private val navListener: BrowseFragment.NavigateCategoryCompleteListener?) : AnimatorListenerAdapter() {

    /**
     * Runs on cancel as well as on normal end; nothing happens when navListener is null.
     */
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        navListener?.navigationComplete()
    }
}
