package com.ua.rensatix.loyalty.enrollment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.LoyaltyStoreInformation
import java.io.Serializable

class ZipCodeGatingFragmentDirections private constructor() {
    /**
     * Used to navigate to the good news screen. The originator value is required, and the other
     * two values may be null.
     */
    private data class ZipCodeGatingFragmentToGoodNewsFragment(
            private val originator: String,
            private val loyaltyStoreInformation: LoyaltyStoreInformation? = null,
            private val rewardId: String? = null
    ) : NavDirections {
        override val actionId: Int get() = R.id.zip_code_gating_fragment_to_good_news_fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The Parcelable-then-Serializable order must match ZipCodeGatingFragmentArgs, or the
            // receiving side will read back the wrong type.
            if (Parcelable::class.java.isAssignableFrom(LoyaltyStoreInformation::class.java)) {
                result.putParcelable("loyaltyStoreInformation", this.loyaltyStoreInformation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LoyaltyStoreInformation::class.java)) {
                result.putSerializable("loyaltyStoreInformation", this.loyaltyStoreInformation as Serializable?)
            }
            // These keys ("reward_id", "loyaltyStoreInformation") must stay the same as the ones
            // ZipCodeGatingFragmentArgs.fromBundle reads.
            result.putString("reward_id", this.rewardId)
            result.putString("originator", this.originator)
            return result
        }
    }

    /**
     * Used to navigate to the join wait list screen. It carries only the postal code, which must
     * not be null.
     */
    private data class ZipCodeGatingFragmentToJoinWaitListFragment(
            private val postalCode: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.zip_code_gating_fragment_to_join_wait_list_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("postalCode", this.postalCode)
            return result
        }
    }

    companion object {
        /**
         * Factory methods are the only way to build these directions, because the classes and the
         * outer constructor are private.
         */
        fun zipCodeGatingFragmentToGoodNewsFragment(
                originator: String,
                loyaltyStoreInformation: LoyaltyStoreInformation? = null,
                rewardId: String? = null
        ): NavDirections = ZipCodeGatingFragmentToGoodNewsFragment(originator, loyaltyStoreInformation, rewardId)

        fun zipCodeGatingFragmentToJoinWaitListFragment(postalCode: String):
                NavDirections = ZipCodeGatingFragmentToJoinWaitListFragment(postalCode)
    }
}
