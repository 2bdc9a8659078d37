package com.ua.rensatix.customer.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderDetailFragmentArgs(
        val orderNumber: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs {
            // The class loader is set first so that custom Parcelable values in the bundle can be
            // resolved when they are read.
            bundle.setClassLoader(OrderDetailFragmentArgs::class.java.classLoader)
            val __orderNumber : String
            // A missing key and a null value both throw, so orderNumber is never null once
            // construction succeeds.
            if (bundle.containsKey("order_number")) {
                __orderNumber = bundle.getString("order_number")
                        ?: throw IllegalArgumentException("Argument \"order_number\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"order_number\" is missing and does not have an android:defaultValue")
            }
            return OrderDetailFragmentArgs(__orderNumber)
        }
    }
}
