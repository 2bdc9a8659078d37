package com.ua.rensatix.developer.ui

import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.rensatix.ShopEnvironmentEnum
import com.ua.rensatix.common.util.ShopUtils

import java.util.ArrayList

import timber.log.Timber

/**
 * Confirm handler for switching the app environment. It rewrites stored endpoints, clears
 * environment-specific state and then restarts the app so every component picks up the new
 * settings.
 */
class DeveloperToolsActivityUpdateAppEnvironmentClosure internal constructor(private val activity: DeveloperToolsActivity, private val environment: ShopEnvironmentEnum, private val overrideEcommBaseUrl: String?) : ArmourDialog.OkClickListener {

    override fun okClicked() {
        Timber.e("App environment is being switched to %s", environment.toString())
        // Startup services are stopped before the preferences change so they do not keep using the
        // old endpoints mid-switch.
        activity.stopStartupServices()
        activity.hideKeyboard()
        // Only OTHER takes a custom URL, and only the base URL is overridden. The token base URL
        // keeps its previous value in that case.
        if (environment == ShopEnvironmentEnum.OTHER) {
            if (overrideEcommBaseUrl != null && overrideEcommBaseUrl.endsWith("/")) {
                activity.preferenceManager.uacapiBaseUrl = overrideEcommBaseUrl
            } else {
                activity.preferenceManager.uacapiBaseUrl = overrideEcommBaseUrl + "/"
            }
        } else {
            activity.preferenceManager.uacapiBaseUrl = environment.uacapiBaseUrl
            activity.preferenceManager.tokenBaseUrl = environment.tokenBaseUrl
        }

        // Everything from here on runs for every environment, so state left over from the previous
        // environment is not carried into the new one.
        activity.preferenceManager.appEnvironment = environment
        activity.preferenceManager.ssoEnvironment = environment.ssoEnv
        activity.preferenceManager.clearSsoEnvironmentValues()
        activity.preferenceManager.clearGlobalMessageDismissedTime()
        activity.persistentPreferenceManager.clearSingleUsePromoCodesPreferences()
        activity.preferenceManager.resetOnboardingState()
        activity.preferenceManager.selectedUserPreferenceOptions = ArrayList()
        activity.preferenceManager.clearPreviousAppUpdateAnnouncementUpdateTime()
        activity.preferenceManager.clearPreviousAppUpdateVersionUpdateTime()
        activity.preferenceManager.isSfmcContactRegistered = false
        activity.identityManager.resetAppState()
        activity.hideKeyboard()
        // Closes every activity in the task, then restarts after 1000 ms through the activity's
        // handler so the finish can complete before the new launch.
        activity.finishAffinity()
        activity.handler.postDelayed(object : Runnable {
            override fun run() {
                ShopUtils.restartApp(activity)
            }
        }, 1000)
    }
}
