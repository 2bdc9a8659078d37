package com.ua.rensatix.developer.ui

import com.ua.rensatix.ShopEnvironmentEnum

/**
 * Switches every base URL and the SSO setting to those of newEnv.
 */
internal class DeveloperToolsFragmentSetupEnvironmentOptionsClosure1x2x1(
    private val fragment: DeveloperToolsFragment,
    private val newEnv: ShopEnvironmentEnum
) : () -> Unit {

    override fun invoke() {
        with(fragment.preferenceManager) {
            appEnvironment = newEnv
            uacapiBaseUrl = newEnv.uacapiBaseUrl
            identityBaseUrl = newEnv.identityBaseUrl
            oktaBaseUrl = newEnv.oktaBaseUrl
            tokenBaseUrl = newEnv.tokenBaseUrl
            ssoEnvironment = newEnv.ssoEnv
        }
    }
}
