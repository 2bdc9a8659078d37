package com.ua.rensatix.categories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ua.rensatix.categories.data.CategoriesItem
import java.io.Serializable

/**
 * Parameter containing category details for a populated nested category sublist
 */
class NestedCategoriesFragmentArgs(
  val category: CategoriesItem,

  val breadcrumbs: String?
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NestedCategoriesFragmentArgs) return false

    if (category != other.category) return false
    if (breadcrumbs != other.breadcrumbs) return false

    return true
  }

  override fun hashCode(): Int {
    var result = category.hashCode()
    result = 31 * result + (breadcrumbs?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "NestedCategoriesFragmentArgs(category=$category, breadcrumbs=$breadcrumbs)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NestedCategoriesFragmentArgs {
      // The class loader is set before any read so the parcelled CategoriesItem can be
      // unmarshalled with this app's classes.
      bundle.classLoader = NestedCategoriesFragmentArgs::class.java.classLoader
      val __category : CategoriesItem?
      if (bundle.containsKey("category")) {
        // Reads the value only when CategoriesItem is Parcelable or Serializable; otherwise the
        // bundle cannot carry it and this throws.
        if (Parcelable::class.java.isAssignableFrom(CategoriesItem::class.java) ||
            Serializable::class.java.isAssignableFrom(CategoriesItem::class.java)) {
          __category =
              bundle.get("category") as CategoriesItem?
        } else {
          throw UnsupportedOperationException(CategoriesItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      // A present key holding null still fails, because category is non-null in this class.
      if (__category == null) {
        throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
      }
      // Breadcrumbs are optional: a missing key and a stored null both give null.
      val __breadcrumbs : String?
      if (bundle.containsKey("breadcrumbs")) {
        __breadcrumbs = bundle.getString("breadcrumbs")
      } else {
        __breadcrumbs = null
      }
      return NestedCategoriesFragmentArgs(__category, __breadcrumbs)
    }
  }
}
