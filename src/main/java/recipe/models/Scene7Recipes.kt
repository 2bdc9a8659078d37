package recipe.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing recipeMap decodes to an empty map, not an error.
 */
@Serializable
@SerialName("com.shop.scene7.models.Scene7Recipes")
data class Scene7Recipes(val recipeMap: Map<String, Recipe> = mapOf())
