package com.ua.rensatix.developer.ui

/**
 * No-op callback.
 */
internal object DeveloperToolsFragmentSetupEnvironmentOptionsClosure1x1x1x1x2 : () -> Unit {
    override fun invoke() {}
}
