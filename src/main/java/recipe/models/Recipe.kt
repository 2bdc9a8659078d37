package recipe.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.shop.scene7.models.Recipe")
data class Recipe(
    @SerialName("default") val default: RecipeParameters? = null,
    val hero: RecipeParameters? = null,
    @SerialName(value = "full_hero") val fullHero: RecipeParameters? = null
)
