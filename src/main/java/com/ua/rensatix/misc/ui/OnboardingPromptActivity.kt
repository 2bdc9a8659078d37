package com.ua.rensatix.misc.ui

import android.content.Intent
import android.os.Bundle
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.rensatix.databinding.ActivityOnboardingPromptBinding
import java.util.Date

/**
 * Full-screen prompt that invites the user to re-run onboarding, or to postpone it.
 */
class OnboardingPromptActivity: PromptActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityOnboardingPromptBinding.inflate(layoutInflater)
        ViewUtils.setLetterSpacing(binding.title, -0.02f)

        binding.optInButton.setOnClickListener { handleOptInEvent() }
        binding.remindLaterButton.setOnClickListener { handleDismissEvent() }

        setContentView(binding.root)
        component().inject(this)
    }

    override fun onPostResume() {
        super.onPostResume()
        // Logged in onPostResume, so every return to the screen counts as a view.
        promptViewed("explore", "onboarding")
    }

    /**
     * Back is treated the same as "remind me later", so leaving always records a dismissal.
     */
    override fun onBackPressed() {
        handleDismissEvent()
    }

    fun handleDismissEvent() {
        preferenceManager.incrementReonboardingPromptDisplayCount()
        // The timestamp records when the reminder was postponed, for later scheduling of the
        // prompt.
        preferenceManager.setRemindMeLaterReOnboardingTimeStamp(Date())
        promptDismissed("explore", "onboarding")
        finish()
    }

    fun handleOptInEvent() {
        promptComplete("explore", "onboarding")
        // The display count grows on both opt-in and dismiss, so each answered prompt counts once.
        preferenceManager.incrementReonboardingPromptDisplayCount()
        startActivity(Intent(this, OnboardingVideoActivity::class.java).also {
            // Tells the video screen that this run is a re-onboarding rather than the first one.
            it.putExtra("re_onboarding", true)
        })
        finish()
    }
}
