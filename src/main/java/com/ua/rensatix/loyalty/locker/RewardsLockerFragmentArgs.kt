package com.ua.rensatix.loyalty.locker

import android.os.Bundle
import androidx.navigation.NavArgs

data class RewardsLockerFragmentArgs(
    val rewardId: String? = null,
    val cid: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsLockerFragmentArgs {
            // Set before any read so bundle values unparcel with this class's loader.
            bundle.classLoader = RewardsLockerFragmentArgs::class.java.classLoader
            val __rewardId: String?
            if (bundle.containsKey("reward_id")) {
                __rewardId = bundle.getString("reward_id")
            } else {
                __rewardId = null
            }
            val __cid: String?
            if (bundle.containsKey("cid")) {
                __cid = bundle.getString("cid")
            } else {
                __cid = null
            }
            return RewardsLockerFragmentArgs(__rewardId, __cid)
        }
    }
}
