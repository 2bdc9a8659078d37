package com.ua.rensatix.loyalty.enrollment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ua.rensatix.R

class GoodNewsFragmentDirections private constructor() {

    private class GoodNewsFragmentToAccountFragment(
        private val originator: String,
        private val initialTab: Int,
        private val showLoyaltyCheckbox: Boolean
    ) :
        NavDirections {
        /**
         * The action ID has to match the navigation graph action that leads to the account screen.
         */
        override val actionId: Int = R.id.good_news_fragment_to_account_fragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle keys "initialTab" and "show_loyalty_checkbox" must match the argument
                // names on the destination, and they differ in style.
                result.putInt("initialTab", this.initialTab)
                result.putBoolean("show_loyalty_checkbox", this.showLoyaltyCheckbox)
                result.putString("originator", this.originator)
                return result
            }

        /**
         * Value equality over all three arguments means equal directions compare the same even
         * when they are separate instances.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoodNewsFragmentToAccountFragment) return false

            if (originator != other.originator) return false
            if (initialTab != other.initialTab) return false
            if (showLoyaltyCheckbox != other.showLoyaltyCheckbox) return false

            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination; it has to stay consistent with equals.
            var result = originator.hashCode()
            result = 31 * result + initialTab
            result = 31 * result + showLoyaltyCheckbox.hashCode()
            return result
        }

        override fun toString(): String {
            return "GoodNewsFragmentToAccountFragment(originator=$originator, initialTab=$initialTab, showLoyaltyCheckbox=$showLoyaltyCheckbox)"
        }

    }

    private class GoodNewsFragmentToYouAreInFragment(
        private val rewardId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.good_news_fragment_to_you_are_in_fragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null rewardId is still stored under "reward_id", so the key is always present.
                result.putString("reward_id", this.rewardId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoodNewsFragmentToYouAreInFragment) return false

            if (rewardId != other.rewardId) return false

            return true
        }

        override fun hashCode(): Int {
            // A null rewardId hashes to 0, which matches equals treating two nulls as equal.
            return rewardId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "GoodNewsFragmentToYouAreInFragment(rewardId=$rewardId)"
        }

    }

    companion object {
        /**
         * Factory methods hand back the NavDirections interface, which keeps the implementing
         * classes private.
         */
        fun goodNewsFragmentToAccountFragment(
            originator: String,
            initialTab: Int,
            showLoyaltyCheckbox: Boolean
        ): NavDirections = GoodNewsFragmentToAccountFragment(originator, initialTab, showLoyaltyCheckbox)

        fun goodNewsFragmentToYouAreInFragment(
            rewardId: String?
        ): NavDirections = GoodNewsFragmentToYouAreInFragment(rewardId)
    }
}
