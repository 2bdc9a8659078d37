package com.ua.rensatix.customer.ui

import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.rensatix.common.app.ShopApplication

/**
 * The default pulls the identity manager from the application component; a caller may pass its
 * own.
 */
class AccountSettingsViewModel constructor(
    private val identityManager: IdentityManager = ShopApplication.applicationInstance.component().provideIdentityManager()
) : ViewModel() {

    /**
     * Read on each access, never cached.
     */
    val isUserLoggedIn: Boolean
        get() = identityManager.isUserLoggedIn()
}
