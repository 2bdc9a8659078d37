package com.ua.rensatix.pdp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ua.rensatix.pdp.data.DnaViewData
import java.io.Serializable

data class ProductDnaDialogFragmentArgs(val viewData: DnaViewData) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDnaDialogFragmentArgs {
            // The class loader must be set before reading view_data, or a Parcelable DnaViewData
            // cannot be unmarshalled.
            bundle.classLoader = ProductDnaDialogFragmentArgs::class.java.classLoader
            val __viewData : DnaViewData?
            if (bundle.containsKey("view_data")) {
                // DnaViewData must be Parcelable or Serializable to be read back from the bundle;
                // otherwise this throws.
                if (Parcelable::class.java.isAssignableFrom(DnaViewData::class.java) ||
                        Serializable::class.java.isAssignableFrom(DnaViewData::class.java)) {
                    __viewData = bundle.get("view_data") as DnaViewData?
                } else {
                    throw UnsupportedOperationException(DnaViewData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // view_data is required and non-null: a missing key or a null value both throw
                // IllegalArgumentException rather than building args with nothing in them.
                if (__viewData == null) {
                    throw IllegalArgumentException("Argument \"view_data\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"view_data\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ProductDnaDialogFragmentArgs(__viewData)
        }
    }
}
