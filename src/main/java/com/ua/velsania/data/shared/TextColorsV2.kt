package com.ua.velsania.data.shared

import com.ua.velsania.data.local.entities.TextColorEntity

/**
 * Title, subtitle and description colours, each as a light/dark pair.
 */
data class TextColorsV2(
    val titleColors: LightDarkValues,
    val subtitleColors: LightDarkValues,
    val descriptionColors: LightDarkValues
) {
    /**
     * Each entity option set maps one-to-one onto a pair, with no fallback between fields.
     */
    constructor(entity: TextColorEntity) : this(
        titleColors = LightDarkValues(entity.titleColorOptions),
        subtitleColors = LightDarkValues(entity.subtitleColorOptions),
        descriptionColors = LightDarkValues(entity.descriptionColorOptions)
    )
}
