package com.ua.rensatix.customer.cancelorder

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class CancelOrderResultFragmentArgs(
  public val success: Boolean,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CancelOrderResultFragmentArgs {
      // Sets the class loader before reading so the bundle can unparcel its values.
      bundle.classLoader = CancelOrderResultFragmentArgs::class.java.classLoader
      val __success : Boolean
      // No default exists, so a missing "success" key throws rather than guessing an outcome.
      if (bundle.containsKey("success")) {
        __success = bundle.getBoolean("success")
      } else {
        throw IllegalArgumentException("Required argument \"success\" is missing and does not have an android:defaultValue")
      }
      return CancelOrderResultFragmentArgs(__success)
    }
  }
}
