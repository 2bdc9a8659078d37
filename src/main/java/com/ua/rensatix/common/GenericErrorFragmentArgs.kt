package com.ua.rensatix.common

import android.os.Bundle
import androidx.navigation.NavArgs

data class GenericErrorFragmentArgs(
    val errorMessage: String?,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GenericErrorFragmentArgs {
            // Sets the class loader before reading so bundle contents resolve with this app's
            // classes.
            bundle.setClassLoader(GenericErrorFragmentArgs::class.java.classLoader)
            val __errorMessage: String?
            if (bundle.containsKey("error_message")) {
                __errorMessage = bundle.getString("error_message")
            } else {
                // A missing key is rejected instead of silently becoming a null message.
                throw IllegalArgumentException("Required argument \"error_message\" is missing and does not have an android:defaultValue")
            }
            return GenericErrorFragmentArgs(__errorMessage)
        }
    }
}
