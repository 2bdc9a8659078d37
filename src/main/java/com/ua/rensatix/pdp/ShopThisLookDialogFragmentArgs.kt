package com.ua.rensatix.pdp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ua.rensatix.pdp.data.ShopThisOutfitNavArg
import java.io.Serializable

data class ShopThisLookDialogFragmentArgs(
    val styleCodes: ShopThisOutfitNavArg
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopThisLookDialogFragmentArgs {
            // The class loader is set so the custom Parcelable type can be unmarshalled from this
            // bundle.
            bundle.classLoader = ShopThisLookDialogFragmentArgs::class.java.classLoader
            val __style_codes : ShopThisOutfitNavArg?
            if (bundle.containsKey("style_codes")) {
                // The type check runs at runtime, so a type that is neither Parcelable nor
                // Serializable fails here, not at compile time.
                if (Parcelable::class.java.isAssignableFrom(ShopThisOutfitNavArg::class.java) ||
                    Serializable::class.java.isAssignableFrom(ShopThisOutfitNavArg::class.java)) {
                    __style_codes = bundle.get("style_codes") as ShopThisOutfitNavArg?
                } else {
                    throw UnsupportedOperationException(ShopThisOutfitNavArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected, because styleCodes is non-null and has
                // no default.
                if (__style_codes == null) {
                    throw IllegalArgumentException("Argument \"style_codes\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key fails too, since the argument is required and has no default.
                throw IllegalArgumentException("Required argument \"style_codes\" is missing and does not have an android:defaultValue")
            }
            return ShopThisLookDialogFragmentArgs(__style_codes)
        }
    }
}
