package com.ua.rensatix.developer.ui

import androidx.core.app.ActivityCompat
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.rensatix.ContentEnvironmentEnum
import com.ua.rensatix.common.data.CloudCmsPreferences
import timber.log.Timber
import kotlin.system.exitProcess

/**
 * Dialog OK handler that switches the CMS environment and restarts the process.
 */
class DeveloperToolsFragmentUpdateCmsEnvironmentClosure internal constructor(
    private val environment: ContentEnvironmentEnum,
    private val fragment: DeveloperToolsFragment,
) : ArmourDialog.OkClickListener {
    override fun okClicked() {
        Timber.i("Cms environment is being switched to %s", environment.cmsEnv)
        fragment.stopStartupServices()
        with(fragment.preferenceManager) {
            cmsUrl = environment.cmsBaseUrl
            cloudCmsEnvironment = environment.cmsEnv
            contentUserPrefsUrl = environment.contentUserPrefsUrl
            // Turns off the non-CDN branch setting when switching environment.
            setNonCdnBranch(false)
            // point the app to the new environment's master branch
            cloudCmsPreferences = CloudCmsPreferences(
                environment.masterBatchId,
                environment.masterBranchName
            )
            // Onboarding is reset so it runs again against the new content.
            resetOnboardingState()
        }
        fragment.identityManager.resetAppState()
        fragment.activity?.let {
            ActivityCompat.finishAffinity(it)
        }
        // Exits after finishing the task so the app restarts with the new settings.
        exitProcess(0)
    }
}
