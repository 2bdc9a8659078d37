package com.ua.velsania.model.common

import com.google.gson.annotations.SerializedName

data class Cta(
        val title: String? = null,
        @SerializedName("alternate_title")
        val alternateTitle: String? = null,
        val categories: List<SFCategory> = emptyList(),
        @SerializedName("customRefinements")
        val refinements: List<CustomRefinement> = emptyList(),
        val style: String? = null,
        val product: String? = null, // navigation for direct product
        val story: String? = null, // navigation for story
        val url: String? = null, // navigation for url
        val outfit: String? = null, // navigation for outfit
        val subtype: String? = null,
        @SerializedName("is_module_tappable")
        val isModuleTappable: Boolean = false,
        @SerializedName("opt_in")
        val optIn: String? = null,
        val ar: String? = null,
        val experience: String? = null
)  {

    /**
     * Precedence matters: categories win over every string target, so a CTA with both categories
     * and a product reports "grid". "ar" is never returned here.
     */
    val type:  String? get()  {
        return when {
            categories.isNotEmpty() -> "grid"
            product.isNullOrEmpty() == false -> "product"
            outfit.isNullOrEmpty() == false -> "outfit"
            story.isNullOrEmpty() == false -> "story"
            url.isNullOrEmpty() == false -> "url"
            optIn.isNullOrEmpty() == false -> "opt_in"
            experience.isNullOrEmpty() == false -> "app_experience"
            else -> null
        }
    }

    /**
     * Joins ids with commas and no trailing separator, e.g. ids 12 and 34 give "12,34"; an empty
     * list gives "".
     */
    private fun getCommaSeparatedCategoryIds(categories: List<SFCategory>) = StringBuilder().apply {
        categories.forEach {category ->
            if(this.isNotEmpty()) append(",")
            append(category.id)
        }
    }

    /**
     * Accepts "ar" even though type never yields it; unknown types give null.
     */
    fun getCtaString( ctaType: String): String? = when(ctaType) {
            "grid" ->  getCommaSeparatedCategoryIds(categories).toString()
            "product" ->  product
            "outfit" ->  outfit
            "story" ->  story
            "url" ->  url
            "opt_in" ->  optIn
            "app_experience" ->  experience
            "ar" -> ar
            else -> null
    }
}
