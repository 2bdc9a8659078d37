package com.ua.rensatix.pdp

import android.os.Bundle
import androidx.navigation.NavArgs

data class EarlyAccessModalFragmentArgs(
  val isGuestCustomer: Boolean = false,
  val originator: String = ""
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EarlyAccessModalFragmentArgs {
      // Setting the class loader before reading lets the bundle unparcel its values with this
      // app's classes.
      bundle.classLoader = EarlyAccessModalFragmentArgs::class.java.classLoader
      val __isGuestCustomer = if (bundle.containsKey("isGuestCustomer")) {
        bundle.getBoolean("isGuestCustomer")
      } else {
        false
      }

      val __originator = if (bundle.containsKey("originator")) {
        // A key that is present but holds null is rejected, while a missing key falls back to an
        // empty string.
        bundle.getString("originator") ?: throw IllegalArgumentException("Argument \"originator\" is marked as non-null but was passed a null value.")
      } else {
        ""
      }

      return EarlyAccessModalFragmentArgs(__isGuestCustomer, __originator)
    }
  }
}
