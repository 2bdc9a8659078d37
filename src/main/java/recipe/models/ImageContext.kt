package recipe.models

data class ImageContext(
    val width: Float,
    val height: Float,
    val scale: Float = 1.0f,
    val backgroundColor: Int = 0
) {
    init {
        // A zero or negative width, height or scale throws IllegalArgumentException at
        // construction.
        require(width > 0 && height > 0 && scale > 0) {
            "Positive non-zero values must be provided for all arguments: width:$width, height:$height, scale:$scale"
        }
    }

    constructor(square: Float) : this(square, square)
}
