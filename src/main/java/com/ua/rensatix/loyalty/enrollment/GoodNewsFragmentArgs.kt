package com.ua.rensatix.loyalty.enrollment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ua.rensatix.common.ui.LoyaltyStoreInformation
import java.io.Serializable

/**
 * Every field has a default, so a Bundle missing a key still yields a valid instance.
 */
data class GoodNewsFragmentArgs(
    val loyaltyStoreInformation: LoyaltyStoreInformation? = null,
    val rewardId: String? = null,
    val originator: String = ""
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GoodNewsFragmentArgs {
            // The class loader must be set before reading the parcelable so the Bundle can
            // unmarshal app classes.
            bundle.classLoader = GoodNewsFragmentArgs::class.java.classLoader

            val tmpLoyaltyStoreInformation : LoyaltyStoreInformation?
            if (bundle.containsKey("loyaltyStoreInformation")) {
                // This type check is fixed at compile time; a type that is neither Parcelable nor
                // Serializable always throws here.
                if (Parcelable::class.java.isAssignableFrom(LoyaltyStoreInformation::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoyaltyStoreInformation::class.java)
                ) {
                    tmpLoyaltyStoreInformation =
                        bundle.get("loyaltyStoreInformation") as LoyaltyStoreInformation?
                } else {
                    throw UnsupportedOperationException(
                        LoyaltyStoreInformation::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else tmpLoyaltyStoreInformation = null

            // The Bundle key "reward_id" differs from the property name; a present key holding
            // null yields null.
            val tmpRewardId = if (bundle.containsKey("reward_id")) {
                bundle.getString("reward_id")
            } else null

            val tmpOriginator : String
            if (bundle.containsKey("originator")) {
                // originator is non-null, so a present key with a null value is rejected, while a
                // missing key becomes "".
                tmpOriginator = bundle.getString("originator") ?: throw IllegalArgumentException("Argument \"originator\" is marked as non-null but was passed a null value.")
            } else tmpOriginator = ""

            return GoodNewsFragmentArgs(tmpLoyaltyStoreInformation,tmpRewardId,tmpOriginator)
        }
    }
}
