package com.ua.rensatix.checkout.ui.payment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for this screen. The three strings are required and shouldAuthorizeKlarna
 * is optional.
 */
data class KlarnaPaymentFragmentArgs(
  val klarnaToken: String,
  val klarnaSavedPaymentId: String,
  val basketId: String,
  val shouldAuthorizeKlarna: Boolean,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): KlarnaPaymentFragmentArgs {
      // Lets the Bundle unparcel values with this class's loader.
      bundle.setClassLoader(KlarnaPaymentFragmentArgs::class.java.classLoader)
      val __klarnaToken : String?
      if (bundle.containsKey("klarnaToken")) {
        __klarnaToken = bundle.getString("klarnaToken")
        // A key that is present but holds null is rejected just like a missing key.
        if (__klarnaToken == null) {
          throw IllegalArgumentException("Argument \"klarnaToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"klarnaToken\" is missing and does not have an android:defaultValue")
      }
      val __klarnaSavedPaymentId : String?
      if (bundle.containsKey("klarnaSavedPaymentId")) {
        __klarnaSavedPaymentId = bundle.getString("klarnaSavedPaymentId")
        if (__klarnaSavedPaymentId == null) {
          throw IllegalArgumentException("Argument \"klarnaSavedPaymentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"klarnaSavedPaymentId\" is missing and does not have an android:defaultValue")
      }
      val __basketId : String?
      if (bundle.containsKey("basketId")) {
        __basketId = bundle.getString("basketId")
        if (__basketId == null) {
          throw IllegalArgumentException("Argument \"basketId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"basketId\" is missing and does not have an android:defaultValue")
      }
      val __shouldAuthorizeKlarna : Boolean
      // A missing flag defaults to false. The pay button then pops back to checkout instead of
      // authorizing.
      if (bundle.containsKey("shouldAuthorizeKlarna")) {
        __shouldAuthorizeKlarna = bundle.getBoolean("shouldAuthorizeKlarna")
      } else {
        __shouldAuthorizeKlarna = false
      }
      return KlarnaPaymentFragmentArgs(__klarnaToken, __klarnaSavedPaymentId, __basketId, __shouldAuthorizeKlarna)
    }
  }
}
