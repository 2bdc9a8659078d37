package com.ua.velsania.model.common

/**
 * No defaults, so both values must be passed when built in code.
 */
data class ImageHrefs(
    val default: String?,
    val alternate: String?
)
