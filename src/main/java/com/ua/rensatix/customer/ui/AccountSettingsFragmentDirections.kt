package com.ua.rensatix.customer.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R

/**
 * Private constructor; directions are built only through the companion factories.
 */
class AccountSettingsFragmentDirections private constructor() {

    /**
     * initialTab defaults to 1 and is passed under the key "initialTab".
     */
    private data class AccountSettingsToAccountDialog(private val initialTab: Int = 1) : NavDirections {

        override val actionId: Int = R.id.account_settings_to_account_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("initialTab", this.initialTab)
                return result
            }

        /**
         * actionId is fixed, so equality rests on initialTab alone.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            return if (other?.javaClass != javaClass) {
                false
            } else initialTab == (other as AccountSettingsToAccountDialog).initialTab
        }

        /**
         * The hash is the tab itself, e.g. 1 for the default.
         */
        override fun hashCode(): Int = initialTab
    }

    companion object {

        /**
         * Carries no arguments.
         */
        fun accountSettingsToProfile(): NavDirections =
            ActionOnlyNavDirections(R.id.account_settings_to_profile)

        fun accountSettingsToAccountDialog(
            initialTab: Int = 1
        ): NavDirections = AccountSettingsToAccountDialog(
            initialTab
        )
    }
}
