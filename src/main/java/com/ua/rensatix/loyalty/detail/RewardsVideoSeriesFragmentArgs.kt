package com.ua.rensatix.loyalty.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ua.rensatix.loyalty.data.MemberPerkVideoSeries
import java.io.Serializable

data class RewardsVideoSeriesFragmentArgs(
    val reward: MemberPerkVideoSeries,
    val pageName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsVideoSeriesFragmentArgs {
            // The bundle's class loader is set to the app's loader so the reward object can be
            // rebuilt from the app's classes.
            bundle.classLoader = RewardsVideoSeriesFragmentArgs::class.java.classLoader
            val __reward : MemberPerkVideoSeries?
            if (bundle.containsKey("reward")) {
                // The reward type must be Parcelable or Serializable. Any other type throws
                // UnsupportedOperationException before any cast is tried.
                if (Parcelable::class.java.isAssignableFrom(MemberPerkVideoSeries::class.java) || Serializable::class.java.isAssignableFrom(MemberPerkVideoSeries::class.java)) {
                    __reward = bundle.get("reward") as MemberPerkVideoSeries?
                } else {
                    throw UnsupportedOperationException(MemberPerkVideoSeries::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected the same way as a missing key.
                if (__reward == null) {
                    throw IllegalArgumentException("Argument \"reward\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Both arguments are required with no default. A missing "reward" or "pageName"
                // throws IllegalArgumentException.
                throw IllegalArgumentException("Required argument \"reward\" is missing and does not have an android:defaultValue")
            }
            val __pageName : String?
            if (bundle.containsKey("pageName")) {
                __pageName = bundle.getString("pageName")
                if (__pageName == null) {
                    throw IllegalArgumentException("Argument \"pageName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageName\" is missing and does not have an android:defaultValue")
            }
            return RewardsVideoSeriesFragmentArgs(__reward, __pageName)
        }
    }
}
