package com.ua.rensatix.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddPromoCodeFragmentArgs(val isFromBag: Boolean = false) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPromoCodeFragmentArgs {
            // Set before reading so any class values in the bundle resolve with this module's
            // loader.
            bundle.setClassLoader(AddPromoCodeFragmentArgs::class.java.classLoader)
            // A missing key yields false, matching the constructor default, so bundles built
            // without this argument still parse.
            val __isFromBag = if (bundle.containsKey("isFromBag")) {
                bundle.getBoolean("isFromBag")
            } else {
                false
            }
            return AddPromoCodeFragmentArgs(__isFromBag)
        }
    }
}
