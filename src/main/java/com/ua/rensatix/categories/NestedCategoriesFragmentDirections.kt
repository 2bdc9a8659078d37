package com.ua.rensatix.categories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.rensatix.R
import com.ua.rensatix.categories.data.CategoriesItem
import java.io.Serializable

class NestedCategoriesFragmentDirections private constructor() {
  /**
   * Bundle keys below must match the argument names the destination reads back; renaming one
   * silently drops that value.
   */
  private class BrowseRecurseToGrid(
    private val categoryId: String,
    private val categoryName: String?,
    private val minPrice: String?,
    private val maxPrice: String?,
    private val breadcrumbs: String?,
    private val categoryCustomRefinements: Array<CustomRefinementDTO>?
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.browse_recurse_to_grid

    override val arguments: Bundle
      get() {
        val __outBundle = Bundle()
        __outBundle.putString("categoryId", this.categoryId)
        __outBundle.putString("categoryName", this.categoryName)
        __outBundle.putString("minPrice", this.minPrice)
        __outBundle.putString("maxPrice", this.maxPrice)
        __outBundle.putString("breadcrumbs", this.breadcrumbs)
        // The DTO array is cast to Array<Parcelable> for putParcelableArray; the cast is
        // unchecked, so a non-Parcelable element only fails later, when the bundle is written.
        @Suppress("UNCHECKED_CAST")
        __outBundle.putParcelableArray("categoryCustomRefinements", this.categoryCustomRefinements as Array<Parcelable>?)
        return __outBundle
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BrowseRecurseToGrid) return false
      if (categoryId != other.categoryId) return false
      if (categoryName != other.categoryName) return false
      if (minPrice != other.minPrice) return false
      if (maxPrice != other.maxPrice) return false
      if (breadcrumbs != other.breadcrumbs) return false
      // Arrays compare by identity here, so two directions holding equal but separate refinement
      // arrays are not equal.
      if (categoryCustomRefinements != other.categoryCustomRefinements) return false

      return true
    }

    override fun hashCode(): Int {
      var result = categoryId.hashCode()
      result = 31 * result + (categoryName?.hashCode() ?: 0)
      result = 31 * result + (minPrice?.hashCode() ?: 0)
      result = 31 * result + (maxPrice?.hashCode() ?: 0)
      result = 31 * result + (breadcrumbs?.hashCode() ?: 0)
      // Arrays.hashCode hashes the contents, which can differ from the identity check in equals
      // above.
      result = 31 * result + (categoryCustomRefinements?.let { java.util.Arrays.hashCode(it) } ?: 0)
      return result
    }

    override fun toString(): String {
      return "BrowseRecurseToGrid(categoryId=$categoryId, categoryName=$categoryName, minPrice=$minPrice, maxPrice=$maxPrice, breadcrumbs=$breadcrumbs, categoryCustomRefinements=${java.util.Arrays.toString(categoryCustomRefinements)})"
    }
  }

  private class BrowseToNextCategory(
    private val category: CategoriesItem,

    private val breadcrumbs: String?
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.browse_to_next_category

    override val arguments: Bundle
      get() {
        val __outBundle = Bundle()
        // Parcelable is tried first, so a type implementing both is written with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CategoriesItem::class.java)) {
          __outBundle.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CategoriesItem::class.java)) {
          __outBundle.putSerializable("category", this.category as Serializable)
        } else {
          throw UnsupportedOperationException(CategoriesItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        __outBundle.putString("breadcrumbs", this.breadcrumbs)
        return __outBundle
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BrowseToNextCategory) return false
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
      return "BrowseToNextCategory(category=$category, breadcrumbs=$breadcrumbs)"
    }
  }

  companion object {
    /**
     * Defaults pass prices as the string "0" and names and breadcrumbs as "", not null; only the
     * refinements default to null.
     */
    fun browseRecurseToGrid(
      categoryId: String,
      categoryName: String? = "",
      minPrice: String? = "0",
      maxPrice: String? = "0",
      breadcrumbs: String? = "",
      categoryCustomRefinements: Array<CustomRefinementDTO>? = null
    ): NavDirections = BrowseRecurseToGrid(categoryId, categoryName, minPrice, maxPrice, breadcrumbs, categoryCustomRefinements)

    fun browseToNextCategory(category: CategoriesItem, breadcrumbs: String?): NavDirections =
        BrowseToNextCategory(category, breadcrumbs)
  }
}
