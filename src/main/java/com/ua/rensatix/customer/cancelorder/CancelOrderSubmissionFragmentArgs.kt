package com.ua.rensatix.customer.cancelorder

import android.os.Bundle
import androidx.navigation.NavArgs

data class CancelOrderSubmissionFragmentArgs(
    val orderNumber: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelOrderSubmissionFragmentArgs {
            // Bundle's class loader is set before reading so stored values resolve against this
            // app's classes.
            bundle.classLoader = CancelOrderSubmissionFragmentArgs::class.java.classLoader
            val __orderNumber : String?
            if (bundle.containsKey("orderNumber")) {
                __orderNumber = bundle.getString("orderNumber")
                if (__orderNumber == null) {
                    throw IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue")
            }
            return CancelOrderSubmissionFragmentArgs(__orderNumber)
        }
    }
}
