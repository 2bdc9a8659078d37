package com.ua.rensatix.pdp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import java.io.Serializable

data class ProductDetailFragmentArgs(
    val navArg: ProductDetailNavArg
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
            // Setting the class loader first lets the bundle unparcel ProductDetailNavArg with the
            // app's classes; without it, reading a Parcelable value can fail to find the class.
            bundle.classLoader = ProductDetailFragmentArgs::class.java.classLoader
            val __navArg : ProductDetailNavArg?
            if (bundle.containsKey("nav_arg")) {
                // The value can only be read back if ProductDetailNavArg is Parcelable or
                // Serializable; any other type throws instead.
                if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                    __navArg = bundle.get("nav_arg") as ProductDetailNavArg?
                } else {
                    throw UnsupportedOperationException(ProductDetailNavArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key may be present but hold null, which this non-null argument rejects.
                if (__navArg == null) {
                    throw IllegalArgumentException("Argument \"nav_arg\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // There is no default value, so a bundle without "nav_arg" cannot build the args.
                throw IllegalArgumentException("Required argument \"nav_arg\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return ProductDetailFragmentArgs(__navArg)
        }
    }
}
