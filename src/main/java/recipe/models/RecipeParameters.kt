package recipe.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the serialized identity when this class moves.
 */
@Serializable
@SerialName("com.shop.scene7.models.RecipeParameters")
data class RecipeParameters(val zoom: Float, val center: Float)
