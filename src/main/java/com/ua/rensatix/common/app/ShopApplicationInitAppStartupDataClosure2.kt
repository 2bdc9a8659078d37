package com.ua.rensatix.common.app

import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.rensatix.configuration.ConfigurationRepositoryProvider
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * A [Consumer] for initializing application's startup data based on the user state
 */
internal object ShopApplicationInitAppStartupDataClosure2 : Consumer<IdentityManager.UserState> {
    override fun accept(userState: IdentityManager.UserState) {
        Timber.d("ShopApplication.initAppStartupData: $userState")

        // Guest and logged-in users force the configuration repository singleton to be created,
        // and a logged-out state does nothing here.
        when (userState) {
            IdentityManager.UserState.Guest, is IdentityManager.UserState.LoggedIn -> {
                //Ensure ConfigurationRepository is initialized
                ConfigurationRepositoryProvider.getInstance()
            }

            IdentityManager.UserState.LoggedOut -> {
            }
        }

        // Logged-out is also logged at warning level, which makes it stand out among the debug
        // lines above.
        if (userState == IdentityManager.UserState.LoggedOut) {
            Timber.w("ShopApplication.initAppStartupData: $userState")
        }
    }
}
