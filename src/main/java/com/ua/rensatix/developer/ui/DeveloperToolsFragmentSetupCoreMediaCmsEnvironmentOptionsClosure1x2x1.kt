package com.ua.rensatix.developer.ui

/**
 * Clears the stored preview date when a CMS environment option is chosen.
 */
internal class DeveloperToolsFragmentSetupCoreMediaCmsEnvironmentOptionsClosure1x2x1(private val fragment: DeveloperToolsFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.preferenceManager.coreMediaCmsEnvironmentPreviewDate = null
    }
}
