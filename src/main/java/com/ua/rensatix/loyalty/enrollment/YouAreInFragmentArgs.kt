package com.ua.rensatix.loyalty.enrollment

import android.os.Bundle
import androidx.navigation.NavArgs

data class YouAreInFragmentArgs(
    val rewardId: String? = null
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): YouAreInFragmentArgs {
            // Set before any read so the bundle unparcels with this class's loader.
            bundle.classLoader = YouAreInFragmentArgs::class.java.classLoader
            var _rewardId: String? = null
            // A missing key leaves rewardId null; a present key mapped to null also gives null.
            if (bundle.containsKey("reward_id")) {
                _rewardId = bundle.getString("reward_id")
            }
            return YouAreInFragmentArgs(_rewardId)
        }
    }
}
