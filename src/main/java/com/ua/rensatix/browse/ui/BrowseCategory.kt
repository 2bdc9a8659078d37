package com.ua.rensatix.browse.ui

import com.ua.velsania.model.common.CustomRefinement
import com.ua.velsania.model.common.SFCategory

/**
 * Holds a node's categories and refinements plus its child nodes; parent is null for the root.
 */
class BrowseCategory(title: String?, val parent: BrowseCategory?, categories: List<SFCategory>?, refinements: List<CustomRefinement>?) {

    var title: String? = title
        private set
    private val childCategories: ArrayList<BrowseCategory>
    val childCategoriesSize: Int
        get() = childCategories.size

    val categories: List<SFCategory>
    val refinements: List<CustomRefinement>

    init {
        this.childCategories = ArrayList()
        // Null inputs become empty lists, so callers never need a null check on categories or
        // refinements.
        this.categories = categories ?: ArrayList()
        this.refinements = refinements ?: ArrayList()
    }

    fun addChildCategory(branch: BrowseCategory) {
        childCategories.add(branch)
    }

    /**
     * Throws IndexOutOfBoundsException unless index is in 0 until childCategoriesSize.
     */
    fun getChildProductCategory(index: Int): BrowseCategory {
        return childCategories[index]
    }

}
