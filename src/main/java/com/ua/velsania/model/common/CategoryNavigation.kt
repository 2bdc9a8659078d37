package com.ua.velsania.model.common

/**
 * Navigation nests recursively; an empty navigation list ends the tree branch.
 */
data class CategoryNavigation(
    val title: String? = null,
    val categories: List<SFCategory> = emptyList(),
    val navigation: List<CategoryNavigation> = emptyList(),
    val customRefinements: List<CustomRefinement> = emptyList()
)
