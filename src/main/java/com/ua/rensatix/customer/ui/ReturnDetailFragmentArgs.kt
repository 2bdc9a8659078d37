package com.ua.rensatix.customer.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReturnDetailFragmentArgs(
    val rmaNumber: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnDetailFragmentArgs {
            // Set so parcelable values in the bundle can be unmarshalled with this app's classes.
            bundle.setClassLoader(ReturnDetailFragmentArgs::class.java.classLoader)
            val __rmaNumber : String?
            if (bundle.containsKey("rmaNumber")) {
                // Present but null is rejected separately from absent, giving a distinct error
                // message.
                __rmaNumber = bundle.getString("rmaNumber")
                if (__rmaNumber == null) {
                    throw IllegalArgumentException("Argument \"rmaNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rmaNumber\" is missing and does not have an android:defaultValue")
            }
            // At this point __rmaNumber is non-null, since both failure paths throw.
            return ReturnDetailFragmentArgs(__rmaNumber)
        }
    }
}
