package com.ua.velsania.model.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Refinement for one attribute. When "values" is absent it stays an empty list, never null.
 */
class CategoryNavigationRefinement {
    @SerializedName("attributeId")
    @Expose
    var attributeId: String? = null

    @SerializedName("values")
    @Expose
    var values: MutableList<String> = ArrayList()
}
