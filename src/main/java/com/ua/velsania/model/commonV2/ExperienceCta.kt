package com.ua.velsania.model.commonV2

/**
 * This is a CtaV2 that carries an experienceType, which is the only field that cannot be null.
 */
data class ExperienceCta(
    override val title: String?,
    override val alternateTitle: String?,
    override val isModuleTappable: Boolean,
    override val buttonStyleId: String?,
    val experienceType: String
) : CtaV2
