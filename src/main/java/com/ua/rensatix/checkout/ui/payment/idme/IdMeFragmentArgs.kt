package com.ua.rensatix.checkout.ui.payment.idme

import android.os.Bundle
import androidx.navigation.NavArgs

public data class IdMeFragmentArgs(
    public val isFromBag: Boolean = false,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): IdMeFragmentArgs {
            // Sets the class loader before reading so values are unparcelled with this app's
            // classes.
            bundle.setClassLoader(IdMeFragmentArgs::class.java.getClassLoader())
            return IdMeFragmentArgs(
                isFromBag = bundle.containsKey("isFromBag") && bundle.getBoolean("isFromBag")
            )
        }
    }
}
