package com.ua.rensatix.developer.ui

import com.ua.rensatix.common.data.sfmc.SFMCEnvironment
import timber.log.Timber

/**
 * Logs and saves the SFMC environment override.
 */
internal class DeveloperToolsFragmentSetupPushNotifDataClosure1x1x1x1(
    private val newEnvironment: SFMCEnvironment,
    private val fragment: DeveloperToolsFragment
) : () -> Unit {
    override fun invoke() {
        Timber.d("DeveloperToolsFragment: SFMC environment is being switched to: $newEnvironment")
        fragment.preferenceManager.sfmcEnvironmentOverride = newEnvironment
    }
}
