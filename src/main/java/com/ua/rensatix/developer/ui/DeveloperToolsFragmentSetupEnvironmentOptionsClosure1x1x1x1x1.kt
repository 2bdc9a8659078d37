package com.ua.rensatix.developer.ui

import com.ua.rensatix.ShopEnvironmentEnum
import com.ua.rensatix.databinding.FragmentDeveloperToolsBinding

/**
 * Applies a custom environment from the URL typed into otherEnvUrl.
 */
internal class DeveloperToolsFragmentSetupEnvironmentOptionsClosure1x1x1x1x1(
    private val fragment: DeveloperToolsFragment,
    private val binding: FragmentDeveloperToolsBinding
) : () -> Unit {
    override fun invoke() {
        fragment.preferenceManager.apply {
            // Entered URL is stored with exactly one trailing slash
            uacapiBaseUrl = binding.otherEnvUrl.text?.toString()?.removeSuffix("/")?.plus("/")
            // SSO, identity and Okta values come from OTHER, not from the typed URL; tokenBaseUrl
            // is left unchanged.
            appEnvironment = ShopEnvironmentEnum.OTHER
            ssoEnvironment = ShopEnvironmentEnum.OTHER.ssoEnv
            identityBaseUrl = ShopEnvironmentEnum.OTHER.identityBaseUrl
            oktaBaseUrl = ShopEnvironmentEnum.OTHER.oktaBaseUrl
        }
    }
}
