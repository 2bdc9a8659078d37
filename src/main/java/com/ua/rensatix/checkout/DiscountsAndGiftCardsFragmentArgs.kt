package com.ua.rensatix.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

data class DiscountsAndGiftCardsFragmentArgs(val isFromBag: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiscountsAndGiftCardsFragmentArgs {
            // Setting the class loader lets the bundle unparcel its contents with this app's
            // classes.
            bundle.classLoader = DiscountsAndGiftCardsFragmentArgs::class.java.classLoader
            // A missing key falls back to false, the same default as the constructor.
            val __node: Boolean = if (bundle.containsKey("isFromBag")) {
                bundle.getBoolean("isFromBag")
            } else {
                false
            }
            return DiscountsAndGiftCardsFragmentArgs(__node)
        }
    }

}
