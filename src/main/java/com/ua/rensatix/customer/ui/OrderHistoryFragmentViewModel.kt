package com.ua.rensatix.customer.ui

import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.rensatix.common.app.ShopApplication

/**
 * Class that acts as a ViewModel for [OrderHistoryFragment].
 */
class OrderHistoryFragmentViewModel(
    private val identityManager: IdentityManager =
        ShopApplication.applicationInstance.component().provideIdentityManager()
) : ViewModel() {

    /**
     * Reads the identity manager's current state on every call rather than caching it.
     */
    fun isUserLoggedIn(): Boolean {
        return identityManager.isUserLoggedIn()
    }
}
