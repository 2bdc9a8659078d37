package com.ua.rensatix.developer.ui

import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.rensatix.ContentEnvironmentEnum
import com.ua.rensatix.common.data.CmsPreferences
import com.ua.rensatix.common.util.ShopUtils

import timber.log.Timber

/**
 * Confirm handler for switching the CMS environment. It points content URLs at the chosen
 * environment and restarts the app.
 */
class DeveloperToolsActivityUpdateCmsEnvironmentClosure internal constructor(private val activity: DeveloperToolsActivity, private val environment: ContentEnvironmentEnum) : ArmourDialog.OkClickListener {

    override fun okClicked() {
        Timber.e("Cms environment is being switched to %s", environment.cmsEnv)
        activity.stopStartupServices()
        activity.hideKeyboard()
        activity.preferenceManager.cmsUrl = environment.cmsBaseUrl
        activity.preferenceManager.cmsEnvironment = environment.cmsEnv
        activity.preferenceManager.contentUserPrefsUrl = environment.contentUserPrefsUrl
        // Turns off the non-CDN branch so the new environment starts from its master branch, whose
        // title and id are stored next.
        activity.preferenceManager.setNonCdnBranch(false)
        val preferences = CmsPreferences()
        preferences.cmsBatchTitle = environment.masterBranchName
        preferences.cmsBranchId = environment.masterBatchId
        activity.preferenceManager.cmsPreferences = preferences
        activity.preferenceManager.resetOnboardingState()
        // Only the CMS settings, onboarding and identity state are reset here; the app environment
        // and its endpoints stay as they were.
        activity.identityManager.resetAppState()
        activity.hideKeyboard()
        activity.finishAffinity()
        activity.handler.postDelayed(object : Runnable {
            override fun run() {
                ShopUtils.restartApp(activity)
            }
        }, 1000)
    }
}
