package com.ua.rensatix.loyalty.enrollment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ua.rensatix.common.ui.LoyaltyStoreInformation
import java.io.Serializable

/**
 * Arguments for the zip code gating screen. Both values are optional and default to null when
 * their key is absent.
 */
data class ZipCodeGatingFragmentArgs(
        val loyaltyStoreInformation: LoyaltyStoreInformation? = null,
        val rewardId: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type check picks the Bundle writer. Its branch order must match the read side in
        // fromBundle, so a Parcelable type is never written as Serializable.
        if (Parcelable::class.java.isAssignableFrom(LoyaltyStoreInformation::class.java)) {
            result.putParcelable("loyaltyStoreInformation", this.loyaltyStoreInformation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyStoreInformation::class.java)) {
            result.putSerializable("loyaltyStoreInformation", this.loyaltyStoreInformation as Serializable?)
        }
        // The key is "reward_id", not the property name. Both sides of navigation must use this
        // exact string.
        result.putString("reward_id", this.rewardId)
        return result
    }

    companion object {
        @JvmStatic
        @SuppressLint("Assert")
        fun fromBundle(bundle: Bundle): ZipCodeGatingFragmentArgs {
            // Set the class loader before any read, so that Parcelable values can be rebuilt.
            bundle.classLoader = ZipCodeGatingFragmentArgs::class.java.classLoader
            val __loyaltyStoreInformation : LoyaltyStoreInformation?
            if (bundle.containsKey("loyaltyStoreInformation")) {
                if (Parcelable::class.java.isAssignableFrom(LoyaltyStoreInformation::class.java) || Serializable::class.java.isAssignableFrom(LoyaltyStoreInformation::class.java)) {
                    // A key that is present but holds null yields null here, the same as a missing
                    // key.
                    __loyaltyStoreInformation = bundle.get("loyaltyStoreInformation") as LoyaltyStoreInformation?
                } else {
                    // This is reached only if LoyaltyStoreInformation stops being Parcelable or
                    // Serializable while the key is present.
                    throw UnsupportedOperationException(LoyaltyStoreInformation::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __loyaltyStoreInformation = null
            }
            val __rewardId : String?
            if (bundle.containsKey("reward_id")) {
                __rewardId = bundle.getString("reward_id")
            } else {
                __rewardId = null
            }
            return ZipCodeGatingFragmentArgs(__loyaltyStoreInformation, __rewardId)
        }
    }
}
