package com.ua.velsania.data.shared

import com.ua.velsania.data.local.entities.ButtonStyleEntity

/**
 * Button styling with each colour and image held as a light/dark pair, so dark mode picks a field
 * rather than a separate lookup.
 */
data class ButtonStylesV2(
    val cornerRadius: Int,
    val contentAlignment: String,

    // Background color
    val backgroundColors: LightDarkValues,

    // Text color
    val textColors: LightDarkValues,

    // Border colors
    val borderColors: LightDarkValues,

    // Image hrefs
    val imageHrefs: LightDarkValues,
) {
    /**
     * Builds from the stored entity; every colour and image pair must be present there, since the
     * pairs hold non-null strings.
     */
    constructor(entity: ButtonStyleEntity) : this(
        cornerRadius = entity.cornerRadius,
        contentAlignment = entity.contentAlignment,

        // Copied colors
        backgroundColors = LightDarkValues(entity.backgroundColors),
        textColors = LightDarkValues(entity.textColors),
        borderColors = LightDarkValues(entity.borderColors),

        // Image hrefs
        imageHrefs = LightDarkValues(entity.imageHrefs),
    )
}
