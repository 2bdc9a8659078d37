package com.ua.velsania.model.commonV2

/**
 * Cta carrying a style code; CtaV2TypeAdapter never builds it.
 */
data class EGiftCardCta(
    override val title: String?,
    override val alternateTitle: String?,
    override val isModuleTappable: Boolean,
    override val buttonStyleId: String?,
    val styleCode: String
) : CtaV2
