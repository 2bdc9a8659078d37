package com.ua.zenvenix.ecomm.components.scene7.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Recipe {
    @SerializedName("default")
    @Expose
    var defaultRecipeParameters: RecipeParameters? = null

    @SerializedName("hero")
    @Expose
    var heroRecipeParameters: RecipeParameters? = null

    /**
     * The JSON keys are "default", "hero" and "full_hero", and Gson maps them by these names, not
     * by the property names.
     */
    @SerializedName("full_hero")
    @Expose
    var fullHeroRecipeParameters: RecipeParameters? = null

    /**
     * Any of the three recipes may be absent from the JSON, and a missing one prints as "null".
     */
    override fun toString(): String {
        return "Recipe{" +
                "defaultRecipeParams=" + defaultRecipeParameters.toString() +
                ", heroRecipeParams=" + heroRecipeParameters.toString() +
                ", fullHeroRecipeParams=" + fullHeroRecipeParameters.toString() +
                '}'
    }
}
