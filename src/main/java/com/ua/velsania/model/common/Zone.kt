package com.ua.velsania.model.common

/**
 * Neither field has a default, so callers must pass both, even as null.
 */
data class Zone(
    val key: String?,
    val modules: Modules?
)
