package com.ua.rensatix.loyalty.minihub

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoyaltyMinihubFragmentArgs(val isFromCheckout: Boolean = false) : NavArgs {

    companion object {

        @JvmStatic
        @Suppress("EXPERIMENTAL_API_USAGE")
        fun fromBundle(bundle: Bundle): LoyaltyMinihubFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = LoyaltyMinihubFragmentArgs::class.java.classLoader
            val isFromCheckout: Boolean
            // A missing key means the screen was not opened from checkout, which matches the
            // constructor default.
            when {
                bundle.containsKey("isFromCheckout") -> {
                    isFromCheckout = bundle.getBoolean("isFromCheckout")
                }
                else -> isFromCheckout = false
            }
            return LoyaltyMinihubFragmentArgs(isFromCheckout)
        }
    }
}
