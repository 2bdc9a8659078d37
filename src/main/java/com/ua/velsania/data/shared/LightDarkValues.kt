package com.ua.velsania.data.shared

import com.ua.velsania.data.local.entities.Options

/**
 * One value per theme; both are non-null, so a missing dark value must be filled before
 * construction.
 */
data class LightDarkValues(
    val light: String,
    val dark: String,
) {
    constructor(options: Options) : this(
        light = options.light,
        dark = options.dark
    )
}
