package com.ua.rensatix.loyalty.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ua.rensatix.loyalty.data.RewardCardViewData
import com.ua.rensatix.loyalty.data.RewardDetailOriginator
import java.io.Serializable

/**
 * Navigation arguments for the rewards detail screen.
 */
class RewardsDetailFragmentArgs(
    val rewards: RewardCardViewData,
    val originator: RewardDetailOriginator,
    val isFromCheckout: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsDetailFragmentArgs {
            // Optional; defaults to false when the key is absent.
            val isFromCheckout: Boolean
            // Needed so the parcelled custom types can be read back from the bundle.
            bundle.setClassLoader(RewardsDetailFragmentArgs::class.java.classLoader)
            isFromCheckout = if (bundle.containsKey("isFromCheckout")) {
                bundle.getBoolean("isFromCheckout")
            } else {
                false
            }
            val rewards: RewardCardViewData?
            if (bundle.containsKey("rewards")) {
                // Both types must be Parcelable or Serializable to be read with get; any other
                // type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(RewardCardViewData::class.java) ||
                    Serializable::class.java.isAssignableFrom(RewardCardViewData::class.java)
                ) {
                    rewards = bundle.get("rewards") as RewardCardViewData?
                } else {
                    throw UnsupportedOperationException(RewardCardViewData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key.
                if (rewards == null) {
                    throw IllegalArgumentException("Argument \"rewards\" is marked as non-null but was passed a null value.")
                }
            } else {
                // rewards is required and has no default.
                throw IllegalArgumentException("Required argument \"rewards\" is missing and does not have an android:defaultValue")
            }
            val originator: RewardDetailOriginator?
            if (bundle.containsKey("originator")) {
                if (Parcelable::class.java.isAssignableFrom(RewardDetailOriginator::class.java) ||
                    Serializable::class.java.isAssignableFrom(RewardDetailOriginator::class.java)
                ) {
                    originator = bundle.get("originator") as RewardDetailOriginator?
                } else {
                    throw UnsupportedOperationException(RewardDetailOriginator::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // originator is also required and non-null.
                if (originator == null) {
                    throw IllegalArgumentException("Argument \"originator\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"originator\" is missing and does not have an android:defaultValue")
            }
            return RewardsDetailFragmentArgs(rewards, originator, isFromCheckout)
        }
    }

    /**
     * Equality is by all three fields, so two bundles with the same values give equal args.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardsDetailFragmentArgs) return false
        if (rewards != other.rewards) return false
        if (originator != other.originator) return false
        return isFromCheckout == other.isFromCheckout
    }

    override fun toString(): String {
        return "RewardsDetailFragmentArgs(" +
            "rewards=$rewards, " +
            "originator=$originator, " +
            "isFromCheckout=$isFromCheckout)"
    }

    /**
     * Uses the standard multiply-by-31 combination over the same fields as equals, so equal args
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = rewards.hashCode()
        result = 31 * result + originator.hashCode()
        result = 31 * result + isFromCheckout.hashCode()
        return result
    }
}
