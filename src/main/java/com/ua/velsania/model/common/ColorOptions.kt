package com.ua.velsania.model.common

/**
 * Both color choices may be null when the payload omits them.
 */
data class ColorOptions(
    val default: String? = null,
    val alternate: String? = null
)
