package com.ua.zenvenix.ecomm.components.scene7.model

data class ImageContext(val width: Int, val height: Int, val scale: Float, val backgroundColor: Int) {
    init {
        // All three dimensions must be strictly positive, so a zero width is rejected as well as a
        // negative one.
        if (width <= 0 || height <= 0 || scale <= 0) {
            throw IllegalArgumentException("Positive non-zero values must be provided for all arguments: " +
                    "width:$width, height:$height, scale:$scale")
        }
    }
}
