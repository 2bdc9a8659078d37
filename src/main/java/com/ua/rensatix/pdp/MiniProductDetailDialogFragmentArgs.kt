package com.ua.rensatix.pdp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import java.io.Serializable

/** The navigation arguments of the mini product detail dialog. */
data class MiniProductDetailDialogFragmentArgs(
    val navArg: ProductDetailNavArg
) : NavArgs {
    companion object {
        /** Reads the arguments from [bundle]. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MiniProductDetailDialogFragmentArgs {
            // The class loader must be set before reading so the stored object's class can be
            // found.
            bundle.setClassLoader(MiniProductDetailDialogFragmentArgs::class.java.classLoader)
            // A missing key and a stored null both throw IllegalArgumentException, since there is
            // no default.
            if (bundle.containsKey("nav_arg")) {
                // The check depends only on the class, so if it fails every read throws.
                val navArg = if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java) || Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java))
                    bundle.get("nav_arg") as ProductDetailNavArg?
                else throw UnsupportedOperationException(ProductDetailNavArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                if (navArg == null) {throw IllegalArgumentException("Argument \"nav_arg\" is marked as non-null " +
                        "but was passed a null value.")}
                    else return MiniProductDetailDialogFragmentArgs(navArg)
            } else throw IllegalArgumentException("Required argument \"nav_arg\" is missing and does " +
                        "not have an android:defaultValue")
        }
    }
}
