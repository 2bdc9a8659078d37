package com.ua.rensatix.common.prompt

import android.content.Context
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.misc.ui.PromptActivity
import com.ua.rensatix.misc.ui.PushNotificationPromptActivity
import com.ua.zenvenix.ecomm.EcommConstants
import timber.log.Timber

/**
 * Decides once per install whether to ask the user to turn on push notifications.
 */
class PushNotificationPromptConfig(
    private val context: Context,
    private val preferenceManager: ShopPreferenceManager
) : PromptConfig {

    override val activityForPrompt: Class<out PromptActivity> = PushNotificationPromptActivity::class.java

    override fun shouldDisplayPrompt(): Boolean {
        // If push notif prompt check was already executed before, do not execute it again
        if (preferenceManager.hasPushNotifPromptCheckBeenExecuted()) {
            return false
        }

        // If the prompt has been launched before, do not display it again
        if (preferenceManager.pushNotifPromptDisplayCount != 0) {
            return false
        }

        // If we are asked to skip this check entirely, do not launch the prompt
        if (preferenceManager.mustSkipPushNotifPromptCheck()) {
            return false
        }

        // flag the fact that the check has been executed..
        preferenceManager.setPushNotifPromptCheckExecuted(true)

        // If the user has launched the app 3 or more times with notifications turned off, display the prompt now
        if (preferenceManager.pushNotifAppLaunchCount >= 3 &&
            !ShopUtils.arePushNotificationsEnabled(context)
        ) {
            Timber.i("User has launched app 3 or more times with notifications turned off for the app, displaying prompt now")
            return true
        }

        // In other scenarios, check current/previous launch times..
        if (preferenceManager.previousAppLaunchTime.time == 0L) {
            return false
        }

        // If the user has not launched the app in 60 or more days and notifications are still off, show the prompt now.
        // Also require that they've watched the onboarding video.
        val daysSinceLastLaunch =
            (preferenceManager.currentAppLaunchTime.time - preferenceManager.previousAppLaunchTime.time) / EcommConstants.ONE_DAY_MIL
        if (daysSinceLastLaunch >= 60 &&
            !ShopUtils.arePushNotificationsEnabled(context) &&
            preferenceManager.onboardingVideoWatched
        ) {
            Timber.i("User has not used the app in the last 60 days and notifications are turned off for the app, displaying prompt now")
            return true
        }

        return false
    }

}
