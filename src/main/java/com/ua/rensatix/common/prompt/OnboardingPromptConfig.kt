package com.ua.rensatix.common.prompt

import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.misc.ui.OnboardingPromptActivity
import com.ua.rensatix.misc.ui.PromptActivity
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Decides once per install whether to show the onboarding prompt; the constructor flag says
 * whether onboarding preferences were found in the shared cache.
 */
class OnboardingPromptConfig(
    private val preferenceManager: ShopPreferenceManager,
    private val onboardingPreferencesCached: Boolean
) : PromptConfig {

    companion object {
        private val ONE_DAY_MS = TimeUnit.DAYS.toMillis(1)
    }

    override val activityForPrompt: Class<out PromptActivity> = OnboardingPromptActivity::class.java

    override fun shouldDisplayPrompt(): Boolean {
        // If re-onboarding check was already executed before, do not execute it again
        if (preferenceManager.hasReOnboardingCheckBeenExecuted()) {
            return false
        }

        // If the prompt has been launched before, do not display it again
        if (preferenceManager.reonboardingPromptDisplayCount != 0) {
            return false
        }

        // If we are asked to skip this check entirely, do not launch the prompt
        if (preferenceManager.mustSkipReOnboardingCheck()) {
            return false
        }

        // preferences have not yet migrated so we must not launch the prompt just yet..
        if (!preferenceManager.preferencesMigrated) {
            return false
        }

        // flag the fact that the check has been executed..
        Timber.i("Onboarding preferences cached ? %b", onboardingPreferencesCached)
        // Set before the launch-count and idle-time tests, so a false result here still blocks any
        // later check on another launch.
        preferenceManager.setReOnboardingCheckExecuted(true)

        // If this is the user's third app launch and they have not onboarded yet, show prompt..
        if (preferenceManager.appLaunchCount == 3 &&
            preferenceManager.selectedUserPreferenceOptions.isEmpty() &&
            onboardingPreferencesCached
        ) {
            Timber.i("User has launched app 3 or more times without setting for-you preferences, displaying prompt now")
            return true
        }

        // In other scenarios, check current/previous launch times..
        if (preferenceManager.previousAppLaunchTime.time == 0L) {
            return false
        }

        // If the user has not launched the app in 90 or more days and has NOT onboarded yet..
        val daysSinceLastLaunch =
            (preferenceManager.currentAppLaunchTime.time - preferenceManager.previousAppLaunchTime.time) / ONE_DAY_MS
        if (daysSinceLastLaunch >= 90 && preferenceManager.selectedUserPreferenceOptions.isEmpty()
            && preferenceManager.onboardingVideoWatched && onboardingPreferencesCached
        ) {
            Timber.i("User has not used the app in the last 90 days and has not set for-you preferences, displaying prompt now")
            return true
        }

        return false
    }

}
