package com.ua.rensatix.misc.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.ua.rensatix.databinding.ActivityOnboardingVideoBinding

internal class OnboardingVideoActivityAnimateTextOutClosure1x1(private val binding: ActivityOnboardingVideoBinding, val animationExtraDelta: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Both views are hidden before they are moved, so the jump back into place is never seen.
        binding.header.visibility = View.INVISIBLE
        binding.subtext.visibility = View.INVISIBLE

        // Move the views back up by the animation offset:
        binding.header.y = binding.header.y - 50
        // The subtext moved an extra animationExtraDelta, so it moves back by that amount too;
        // with a delta of 20 it goes up 70.
        binding.subtext.y = binding.subtext.y - 50 - animationExtraDelta
    }
}
