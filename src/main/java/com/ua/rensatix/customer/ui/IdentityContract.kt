package com.ua.rensatix.customer.ui

import com.ua.zenvenix.ecomm.components.common.AuthConfiguration
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException

/**
 * Callbacks for a screen that reacts to sign-in results and logout.
 */
interface IdentityContract {
    interface View {
        fun onAuthenticated(cartItemsMerged: Boolean, message: String? = null)
        fun onAuthenticationError(e: UacapiApolloException)
        /**
         * Empty default, so views that never show this dialog need not implement it.
         */
        fun showRequiresPasswordResetDialog() {}
        fun onLogout()

        /** The way a signed-out user signs in (doConfigureAuth); empty default. */
        fun onAuthConfigured(authConfiguration: AuthConfiguration) {}
    }
}
