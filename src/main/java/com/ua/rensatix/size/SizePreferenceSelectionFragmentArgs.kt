package com.ua.rensatix.size

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Typed navigation arguments for the size preference sheet; both fields are required and non-null.
 */
data class SizePreferenceSelectionFragmentArgs(
    val title: String,
    val sizeTypeData: SizeTypeData,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SizePreferenceSelectionFragmentArgs {
      // The class loader must be set before reading sizeTypeData so the bundle can rebuild that
      // type.
      bundle.classLoader = SizePreferenceSelectionFragmentArgs::class.java.classLoader
      // A missing key and a key holding null both fail with IllegalArgumentException, since title
      // has no default.
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __sizeTypeData : SizeTypeData?
      if (bundle.containsKey("sizeTypeData")) {
        // The type is checked at runtime because bundle.get returns an untyped value; a type that
        // is neither Parcelable nor Serializable fails with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(SizeTypeData::class.java) ||
            Serializable::class.java.isAssignableFrom(SizeTypeData::class.java)) {
          __sizeTypeData = bundle.get("sizeTypeData") as SizeTypeData?
        } else {
          throw UnsupportedOperationException(SizeTypeData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__sizeTypeData == null) {
          throw IllegalArgumentException("Argument \"sizeTypeData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sizeTypeData\" is missing and does not have an android:defaultValue")
      }
      return SizePreferenceSelectionFragmentArgs(__title, __sizeTypeData)
    }
  }
}
