package com.ua.rensatix.categories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.rensatix.R
import com.ua.rensatix.categories.data.CategoriesItem
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import java.io.Serializable

class RootCategoriesFragmentDirections private constructor() {
  /**
   * Nav action to the product grid; argument keys must match the destination's argument names.
   */
  private data class BrowseToGrid(
    val categoryId: String,
    val categoryName: String?,
    val minPrice: String?,
    val maxPrice: String?,
    val breadcrumbs: String?,
    val categoryCustomRefinements: Array<CustomRefinementDTO>?
  ) : NavDirections {
    override val actionId: Int = R.id.browse_to_grid

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        result.putString("categoryName", this.categoryName)
        result.putString("minPrice", this.minPrice)
        result.putString("maxPrice", this.maxPrice)
        result.putString("breadcrumbs", this.breadcrumbs)
        // Null arrays are stored as null, so the destination must accept a missing refinements
        // list.
        result.putParcelableArray("categoryCustomRefinements", this.categoryCustomRefinements)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BrowseToGrid) return false
      if (this.categoryId != other.categoryId) return false
      if (this.categoryName != other.categoryName) return false
      if (this.minPrice != other.minPrice) return false
      if (this.maxPrice != other.maxPrice) return false
      if (this.breadcrumbs != other.breadcrumbs) return false
      // Arrays compare by reference here, while hashCode uses contents, so equal-content arrays
      // still make unequal directions.
      if (this.categoryCustomRefinements != other.categoryCustomRefinements) return false
      return true
    }

    override fun hashCode(): Int {
      var result = categoryId.hashCode()
      result = 31 * result + (categoryName?.hashCode() ?: 0)
      result = 31 * result + (minPrice?.hashCode() ?: 0)
      result = 31 * result + (maxPrice?.hashCode() ?: 0)
      result = 31 * result + (breadcrumbs?.hashCode() ?: 0)
      // contentHashCode keeps hashes stable for arrays with the same elements.
      result = 31 * result + (categoryCustomRefinements?.contentHashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      val sb = StringBuilder("BrowseToGrid(")
      sb.append("categoryId=")
      sb.append(categoryId)
      sb.append(", ")
      sb.append("categoryName=")
      sb.append(categoryName)
      sb.append(", ")
      sb.append("minPrice=")
      sb.append(minPrice)
      sb.append(", ")
      sb.append("maxPrice=")
      sb.append(maxPrice)
      sb.append(", ")
      sb.append("breadcrumbs=")
      sb.append(breadcrumbs)
      sb.append(", ")
      sb.append("categoryCustomRefinements=")
      // contentToString prints elements rather than the array's identity.
      sb.append(categoryCustomRefinements.contentToString())
      sb.append(")")
      return sb.toString()
    }
  }

  private data class BrowseToNextCategory(
    val category: CategoriesItem,
    val breadcrumbs: String?
  ) : NavDirections {
    override val actionId: Int = R.id.browse_to_next_category

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Chooses the Bundle put method by CategoriesItem's type; a type that is neither
        // Parcelable nor Serializable fails when arguments are read, not when the action is built.
        if (Parcelable::class.java.isAssignableFrom(CategoriesItem::class.java)) {
          result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CategoriesItem::class.java)) {
          result.putSerializable("category", this.category as Serializable)
        } else {
          throw UnsupportedOperationException(CategoriesItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("breadcrumbs", this.breadcrumbs)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BrowseToNextCategory) return false
      if (this.category != other.category) return false
      if (this.breadcrumbs != other.breadcrumbs) return false
      return true
    }

    override fun hashCode(): Int {
      var result = category.hashCode()
      result = 31 * result + (breadcrumbs?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      val sb = StringBuilder("BrowseToNextCategory(")
      sb.append("category=")
      sb.append(category)
      sb.append(", ")
      sb.append("breadcrumbs=")
      sb.append(breadcrumbs)
      sb.append(")")
      return sb.toString()
    }
  }

  private data class ToPdp(
    val navArg: ProductDetailNavArg
  ) : NavDirections {
    override val actionId: Int = R.id.to_pdp

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same type dispatch as BrowseToNextCategory, under the key "nav_arg".
        if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
          result.putParcelable("nav_arg", this.navArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
          result.putSerializable("nav_arg", this.navArg as Serializable)
        } else {
          throw UnsupportedOperationException(ProductDetailNavArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Defaults send "0" for both prices and empty strings for name and breadcrumbs, not null.
     */
    fun browseToGrid(
      categoryId: String,
      categoryName: String? = "",
      minPrice: String? = "0",
      maxPrice: String? = "0",
      breadcrumbs: String? = "",
      categoryCustomRefinements: Array<CustomRefinementDTO>? = null
    ): NavDirections = BrowseToGrid(
      categoryId,
      categoryName,
      minPrice,
      maxPrice,
      breadcrumbs,
      categoryCustomRefinements
    )

    /**
     * Breadcrumbs default to null here, unlike browseToGrid's empty string.
     */
    fun browseToNextCategory(category: CategoriesItem, breadcrumbs: String? = null): NavDirections =
        BrowseToNextCategory(category, breadcrumbs)

    fun toPdp(navArg: ProductDetailNavArg): NavDirections = ToPdp(navArg)
  }
}
