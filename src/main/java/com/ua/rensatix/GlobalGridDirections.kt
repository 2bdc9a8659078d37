package com.ua.rensatix

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ua.rensatix.browse.ui.BrowseCategoryCustomRefinement

/**
 * Navigation directions for the global grid action; build them through actionGlobalGridScreen,
 * since the constructor is private.
 */
class GlobalGridDirections private constructor() {
  private data class ActionGlobalGridScreen(
    val categoryId: String,
    val categoryName: String?,
    val minPrice: String?,
    val maxPrice: String?,
    val breadcrumbs: String?,
    val categoryCustomRefinements: Array<BrowseCategoryCustomRefinement>?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_global_grid_screen

    /**
     * Bundle keys must match the argument names the grid destination reads; nullable values are
     * stored as null entries, not omitted.
     */
    override val arguments: Bundle get() = Bundle().apply {
      putString("categoryId", this@ActionGlobalGridScreen.categoryId)
      putString("categoryName", this@ActionGlobalGridScreen.categoryName)
      putString("minPrice", this@ActionGlobalGridScreen.minPrice)
      putString("maxPrice", this@ActionGlobalGridScreen.maxPrice)
      putString("breadcrumbs", this@ActionGlobalGridScreen.breadcrumbs)
      // The refinement array is stored as parcelables, so each element must be Parcelable.
      putParcelableArray("categoryCustomRefinements", this@ActionGlobalGridScreen.categoryCustomRefinements)
    }
  }

  companion object {
    fun actionGlobalGridScreen(
      categoryId: String,
      categoryName: String?,
      minPrice: String?,
      maxPrice: String?,
      breadcrumbs: String?,
      categoryCustomRefinements: Array<BrowseCategoryCustomRefinement>?
    ): NavDirections = ActionGlobalGridScreen(categoryId, categoryName, minPrice, maxPrice, breadcrumbs, categoryCustomRefinements)
  }
}
