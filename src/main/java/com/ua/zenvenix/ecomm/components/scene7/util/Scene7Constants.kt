package com.ua.zenvenix.ecomm.components.scene7.util

/**
 * String values passed as Scene7 image format and recipe options.
 */
object Scene7Constants {
    const val IMAGE_FORMAT_JPEG = "jpg"
    const val IMAGE_FORMAT_ALPHA_PNG = "png-alpha"
    const val IMAGE_FORMAT_BACKGROUND = "background-color"
    const val RECIPE_TYPE_DEFAULT = "default"
}
