package com.ua.rensatix.browse.ui

import androidx.navigation.NavDirections

import com.ua.rensatix.GlobalGridDirections

/**
 * Not instantiable. It only exposes the global grid action from this screen.
 */
class GridFragmentDirections private constructor() {
    companion object {
        /**
         * Delegates to GlobalGridDirections, so arguments are built exactly as for the global
         * action.
         */
        fun actionGlobalGridScreen(
            categoryId: String,
            categoryName: String?,
            minPrice: String?,
            maxPrice: String?,
            breadcrumbs: String?,
            categoryCustomRefinements: Array<BrowseCategoryCustomRefinement>?
        ): NavDirections = GlobalGridDirections.actionGlobalGridScreen(categoryId, categoryName,
            minPrice, maxPrice, breadcrumbs, categoryCustomRefinements)
    }
}
