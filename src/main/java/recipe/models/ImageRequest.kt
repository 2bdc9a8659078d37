package recipe.models

import com.shop.scene7.ImageOption

/**
 * Sealed: a when over ImageRequestSpec and Scene7ImageRequest needs no else.
 */
sealed interface ImageRequest {
    val value: String
    val recipeCode: String
    val width: Int
    val height: Int
    val attributes: List<ImageOption>

    data class ImageRequestSpec(
        override val value: String,
        override val recipeCode: String,
        override val width: Int,
        override val height: Int,
        override val attributes: List<ImageOption> = emptyList(),
    ) : ImageRequest

    /**
     * Unlike ImageRequestSpec, attributes has no default, so callers must pass them.
     */
    data class Scene7ImageRequest(
        override val value: String,
        override val recipeCode: String,
        override val width: Int,
        override val height: Int,
        override val attributes: List<ImageOption>,
    ) : ImageRequest
}
