package com.ua.rensatix.developer.ui

import androidx.core.app.ActivityCompat
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import kotlin.system.exitProcess

/**
 * Dialog OK handler that applies the pending change, wipes selected preferences and app state,
 * then kills the process so the next launch starts clean.
 */
class DeveloperToolsFragmentMakeChangesAndRestartClosure internal constructor(
    private val onOk: () -> Unit,
    private val fragment: DeveloperToolsFragment,
) : ArmourDialog.OkClickListener {

    override fun okClicked() {
        // The caller's change runs first so it is persisted before the process exits.
        onOk()
        fragment.stopStartupServices()
        with(fragment.preferenceManager) {
            clearSsoEnvironmentValues()
            clearGlobalMessageDismissedTime()
        }
        fragment.persistentPreferenceManager.clearSingleUsePromoCodesPreferences()
        fragment.preferenceManager.resetOnboardingState()
        fragment.preferenceManager.selectedUserPreferenceOptions = mutableListOf()
        fragment.preferenceManager.clearPreviousAppUpdateAnnouncementUpdateTime()
        fragment.preferenceManager.clearPreviousAppUpdateVersionUpdateTime()
        // Reset runs after all preference writes and before the activity stack is finished.
        fragment.identityManager.resetAppState()
        fragment.activity?.let {
            ActivityCompat.finishAffinity(it)
        }
        // Ends the process with status 0; nothing after this line runs.
        exitProcess(0)
    }
}
