package com.ua.rensatix.returns

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the confirmation screen, read from the fragment's argument bundle.
 */
data class ReturnConfirmationFragmentArgs(
    val labelEmailRecipient: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnConfirmationFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = ReturnConfirmationFragmentArgs::class.java.classLoader
            // Declared nullable because getString can return null; after the checks below it is
            // known to be non-null.
            val __labelEmailRecipient : String?
            if (bundle.containsKey("label_email_recipient")) {
                __labelEmailRecipient = bundle.getString("label_email_recipient")
                if (__labelEmailRecipient == null) {
                    throw IllegalArgumentException("Argument \"label_email_recipient\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"label_email_recipient\" is missing and does not have an android:defaultValue")
            }
            return ReturnConfirmationFragmentArgs(__labelEmailRecipient)
        }
    }
}
