package com.ua.rensatix.misc.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.ua.rensatix.databinding.ActivityOnboardingVideoBinding

/**
 * Hides the logo once its exit animation ends, so it no longer shows after fading or moving out.
 */
internal class OnboardingVideoActivityAnimateLogoOutClosure1x1(val binding: ActivityOnboardingVideoBinding) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        binding.uaLogo.setVisibility(View.INVISIBLE)
    }
}
