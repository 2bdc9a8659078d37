package com.ua.rensatix.loyalty.enrollment

import android.os.Bundle
import androidx.navigation.NavArgs

data class JoinWaitListFragmentArgs(
    val postalCode: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JoinWaitListFragmentArgs {
            // Sets the class loader before reading so bundle values unparcel with this module's
            // classes.
            bundle.classLoader = JoinWaitListFragmentArgs::class.java.classLoader
            val __postalCode : String?
            if (bundle.containsKey("postalCode")) {
                __postalCode = bundle.getString("postalCode")
                if (__postalCode == null) {
                    throw IllegalArgumentException("Argument \"postalCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postalCode\" is missing and does not have an android:defaultValue")
            }
            return JoinWaitListFragmentArgs(__postalCode)
        }
    }
}
