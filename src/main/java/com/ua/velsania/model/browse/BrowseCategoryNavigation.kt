package com.ua.velsania.model.browse

import com.google.gson.annotations.SerializedName
import com.ua.velsania.model.common.CategoryNavigation

/**
 * A missing "navigation" key leaves the list empty instead of null.
 */
data class BrowseCategoryNavigation(
    @SerializedName("navigation")
    val navigationList: List<CategoryNavigation> = emptyList()
)
