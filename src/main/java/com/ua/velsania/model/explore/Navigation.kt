package com.ua.velsania.model.explore

import com.google.gson.annotations.SerializedName
import com.ua.velsania.model.common.CustomRefinement
import com.ua.velsania.model.common.SFCategory

data class Navigation(
    val title: String? = null,
    val navigation: List<Navigation> = emptyList(),
    val categories: List<SFCategory> = emptyList(),
    val style: String? = null,
    val product: String? = null,
    val story: String? = null,
    val url: String? = null,
    val outfit: String? = null,

    @SerializedName("customRefinements")
    val refinements: List<CustomRefinement> = emptyList(),

    @SerializedName("opt_in")
    val optIn: String? = null,

    val experience: String? = null
) {

    /**
     * Derived, not serialized: the first matching branch wins, so order sets priority. An entry
     * with categories and a product is "grid"; null when no field is set.
     */
    val type: String?
        get() = when {
            // Categories are checked only for emptiness, while the strings below also skip empty
            // values.
            categories.isNotEmpty()     -> "grid"
            !product.isNullOrEmpty()    -> "product"
            !outfit.isNullOrEmpty()     -> "outfit"
            !story.isNullOrEmpty()      -> "story"
            !url.isNullOrEmpty()        -> "url"
            !optIn.isNullOrEmpty()      -> "opt_in"
            !experience.isNullOrEmpty() -> "app_experience"
            else                        -> null
        }
}
