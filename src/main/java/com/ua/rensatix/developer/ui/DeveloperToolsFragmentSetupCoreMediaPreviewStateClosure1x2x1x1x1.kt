package com.ua.rensatix.developer.ui

/**
 * Stores the chosen preview date string in preferences.
 */
internal class DeveloperToolsFragmentSetupCoreMediaPreviewStateClosure1x2x1x1x1(
    private val fragment: DeveloperToolsFragment,
    private val date: String
) : () -> Unit {
    override fun invoke() {
        fragment.preferenceManager.coreMediaCmsEnvironmentPreviewDate = date
    }
}
