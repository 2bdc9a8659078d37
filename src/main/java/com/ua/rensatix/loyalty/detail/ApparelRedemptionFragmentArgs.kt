/*
 * Rebuilds the two required navigation arguments of the apparel redemption screen, a FreeProduct
 * and a RewardDetailOriginator, from a Bundle. fromBundle reads each key in turn and throws
 * instead of returning a partial result. Because rewards is validated before originator, its error
 * is the one reported when both keys are absent.
 */
package com.ua.rensatix.loyalty.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ua.rensatix.loyalty.data.FreeProduct
import com.ua.rensatix.loyalty.data.RewardDetailOriginator
import java.io.Serializable

public data class ApparelRedemptionFragmentArgs(
  public val rewards: FreeProduct,
  public val originator: RewardDetailOriginator,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ApparelRedemptionFragmentArgs {
      // The class loader is set before any get so that Parcelable or Serializable values in the
      // bundle can be unmarshalled into the app's own classes.
      bundle.setClassLoader(ApparelRedemptionFragmentArgs::class.java.classLoader)
      val __rewards : FreeProduct?
      if (bundle.containsKey("rewards")) {
        // This tests the declared type, not the stored value, so the branch goes the same way on
        // every call.
        if (Parcelable::class.java.isAssignableFrom(FreeProduct::class.java) ||
            Serializable::class.java.isAssignableFrom(FreeProduct::class.java)) {
          // If another type is stored under this key, the cast fails with a ClassCastException.
          __rewards = bundle.get("rewards") as FreeProduct?
        } else {
          throw UnsupportedOperationException(FreeProduct::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected here, with a different message from
        // a missing key.
        if (__rewards == null) {
          throw IllegalArgumentException("Argument \"rewards\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rewards\" is missing and does not have an android:defaultValue")
      }
      val __originator : RewardDetailOriginator?
      if (bundle.containsKey("originator")) {
        if (Parcelable::class.java.isAssignableFrom(RewardDetailOriginator::class.java) ||
            Serializable::class.java.isAssignableFrom(RewardDetailOriginator::class.java)) {
          __originator = bundle.get("originator") as RewardDetailOriginator?
        } else {
          throw UnsupportedOperationException(RewardDetailOriginator::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__originator == null) {
          throw IllegalArgumentException("Argument \"originator\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"originator\" is missing and does not have an android:defaultValue")
      }
      return ApparelRedemptionFragmentArgs(__rewards, __originator)
    }
  }
}
