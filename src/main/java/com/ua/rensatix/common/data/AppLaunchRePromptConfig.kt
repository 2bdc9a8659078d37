package com.ua.rensatix.common.data

import android.content.Context
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.prompt.PromptConfig
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.misc.ui.OnboardingPromptActivity
import com.ua.rensatix.misc.ui.PromptActivity
import com.ua.rensatix.misc.ui.PushNotificationPromptActivity
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Decides whether to re-prompt on app launch, and which prompt activity to show.
 */
class AppLaunchRePromptConfig(
    private val context: Context?,
    private val preferenceManager: ShopPreferenceManager,
    private val onboardingPreferencesCached: Boolean
) : PromptConfig {

    override val activityForPrompt: Class<out PromptActivity>
        get() = clazz
    /**
     * Only assigned when shouldDisplayPrompt returns true; reading activityForPrompt before that
     * throws.
     */
    private lateinit var clazz: Class<out PromptActivity>

    override fun shouldDisplayPrompt(): Boolean {
        Timber.i("Onboarding preferences cached ? %b", onboardingPreferencesCached);
        val appLaunchCount = preferenceManager.appLaunchCount
        val repromptShownAppLaunchCount = preferenceManager.repromptShownAppLaunchCount
        val repromptCycleCount = preferenceManager.repromptCycleCount

        //don't reprompt again if we have already shown prompt in last 90 days.
        val currentDate = Date()
        // A cycle count of zero means no cycle has started, so the 90-day cooldown is skipped.
        if (repromptCycleCount > 0) {
            val repromptCycleDate = preferenceManager.repromptCycleDate
            val timePastSinceLastPromptCycle = currentDate.time - repromptCycleDate.time
            // DAYS.convert truncates, so 89 days and 23 hours still counts as 89 and blocks the
            // prompt.
            val daysPastSinceLastPromptCycle = TimeUnit.DAYS.convert(
                timePastSinceLastPromptCycle,
                TimeUnit.MILLISECONDS
            )

            if (daysPastSinceLastPromptCycle < 90) {
                return false;
            }
        }

        //If we had not launched app for a long time (more than 30 days) then lets show prompt now

        var shownInLongTime = false

        val previousAppLaunchTime = preferenceManager.previousAppLaunchTime
        // A zero timestamp means no previous launch is recorded, so the long-absence rule cannot
        // apply.
        if (previousAppLaunchTime.time != 0L) {
            val timePastSinceLastAppLaunch = currentDate.time - previousAppLaunchTime.time
            val daysPastSinceLastAppLaunch = TimeUnit.DAYS.convert(
                timePastSinceLastAppLaunch,
                TimeUnit.MILLISECONDS
            )
            shownInLongTime = daysPastSinceLastAppLaunch > 30
        }

        // With 5 launches and a prompt shown at launch 3, 3 + 1 < 5 allows it; shown at launch 4
        // blocks it.
        if (shownInLongTime ||
            (appLaunchCount >= 3 && repromptShownAppLaunchCount + 1 < appLaunchCount)
        ) {
            // Onboarding wins over push: each prompt type shows at most once per cycle, tracked by
            // its own iteration counter.
            if (preferenceManager.onboardingPromptIteration <= repromptCycleCount && preferenceManager.getSelectedUserPreferenceOptions().isEmpty() &&
                onboardingPreferencesCached &&
                preferenceManager.preferencesMigrated
            ) {
                preferenceManager.incrementOnboardingPromptIteration()
                // Recording the launch count keeps the next launch from prompting again.
                preferenceManager.setRepromptShownAppLaunchCount(appLaunchCount)
                clazz = OnboardingPromptActivity::class.java
                return true
            }

            // A missing context skips the push prompt, because notification status cannot be
            // checked.
            if (
                preferenceManager.pushNotifPromptIteration <= repromptCycleCount &&
                context != null && !ShopUtils.arePushNotificationsEnabled(context)
            ) {
                preferenceManager.incrementPushNotifPromptIteration()
                preferenceManager.setRepromptShownAppLaunchCount(appLaunchCount)

                clazz = PushNotificationPromptActivity::class.java
                return true
            }
        }
        return false
    }
}
