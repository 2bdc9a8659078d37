/*
 * Builds the navigation requests the More screen sends. Two actions carry arguments and have
 * private data classes that pack those arguments into a Bundle each time `arguments` is read.
 * Every other action is an ActionOnlyNavDirections with an empty bundle. Callers only use the
 * companion factories, because the class and its data classes cannot be built from outside.
 */
package com.ua.rensatix.more.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R

/**
 * The actions of the More screen (more_home in the main graph). Bundle keys are the ones the
 * destinations' Args classes read (AccountFragmentArgs, EarlyAccessModalFragmentArgs).
 */
class MoreFragmentDirections private constructor() {
    /**
     * Being a data class gives equality by value, so two requests with the same four values are
     * equal.
     */
    private data class MoreToAccount(
        private val originator: String,
        private val startingTabSelection: Int,
        private val showLoyalty: Boolean,
        private val isFromEmailLink: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.more_to_account

        /**
         * A new Bundle is built on every read. The keys do not all match the property names:
         * startingTabSelection goes under "initialTab" and isFromEmailLink under
         * "is_order_history". Renaming a key breaks the receiving screen without any compile
         * error.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("originator", this.originator)
                result.putInt("initialTab", this.startingTabSelection)
                result.putBoolean("show_loyalty_checkbox", this.showLoyalty)
                result.putBoolean("is_order_history", this.isFromEmailLink)
                return result
            }
    }

    private data class ToLoyaltySignup(
        private val originator: String,
        private val isGuestCustomer: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.to_loyalty_signup

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("originator", this.originator)
                result.putBoolean("isGuestCustomer", this.isGuestCustomer)
                return result
            }
    }

    companion object {
        /**
         * With the defaults, moreToAccount() sends an empty originator, tab 0 and both flags
         * false.
         */
        fun moreToAccount(
            originator: String = "",
            startingTabSelection: Int = 0,
            showLoyalty: Boolean = false,
            isFromEmailLink: Boolean = false
        ): NavDirections = MoreToAccount(originator, startingTabSelection, showLoyalty, isFromEmailLink)

        /**
         * These actions carry no arguments, so the destination must not require any.
         */
        fun moreToAccountSettings(): NavDirections = ActionOnlyNavDirections(R.id.more_to_account_settings)

        fun moreToDeveloper(): NavDirections = ActionOnlyNavDirections(R.id.more_to_developer)

        fun moreToForYouPreferences(): NavDirections = ActionOnlyNavDirections(R.id.more_to_for_you_preferences)

        fun moreToMessages(): NavDirections = ActionOnlyNavDirections(R.id.more_to_messages)

        fun moreToOrderHistory(): NavDirections = ActionOnlyNavDirections(R.id.more_to_order_history)

        fun moreToOrderTracking(): NavDirections = ActionOnlyNavDirections(R.id.more_to_order_tracking)

        fun moreToRewardsLocker(): NavDirections = ActionOnlyNavDirections(R.id.more_to_rewards_locker)

        fun moreToSizePreferences(): NavDirections = ActionOnlyNavDirections(R.id.more_to_size_preferences)

        /**
         * Unlike moreToAccount, this has no defaults, so the caller must always give both values.
         */
        fun toLoyaltySignup(originator: String, isGuestCustomer: Boolean): NavDirections =
            ToLoyaltySignup(originator, isGuestCustomer)
    }
}
