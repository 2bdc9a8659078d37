package com.ua.rensatix.pdp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import java.io.Serializable

public data class QuickAddToBagDialogFragmentArgs(
  public val navArg: ProductDetailNavArg,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): QuickAddToBagDialogFragmentArgs {
      // The class loader is set before reading so the stored argument's class can be resolved when
      // it is unpacked.
      bundle.classLoader = QuickAddToBagDialogFragmentArgs::class.java.classLoader
      val __navArg : ProductDetailNavArg?
      if (bundle.containsKey("nav_arg")) {
        if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
          // The untyped get works for both Parcelable and Serializable values, and the cast
          // accepts null so the null check below can report it.
          __navArg = bundle.get("nav_arg") as ProductDetailNavArg?
        } else {
          throw UnsupportedOperationException(ProductDetailNavArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__navArg == null) {
          throw IllegalArgumentException("Argument \"nav_arg\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nav_arg\" is missing and does not have an android:defaultValue")
      }
      return QuickAddToBagDialogFragmentArgs(__navArg)
    }
  }
}
