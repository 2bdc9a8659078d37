package com.ua.velsania.model.commonV2

/**
 * [CtaV2] implementation for Gift Cards, identified by their style code.
 */
data class GiftCardCta(
    override val title: String?,
    override val alternateTitle: String?,
    override val isModuleTappable: Boolean,
    override val buttonStyleId: String?,
    val styleCode: String
) : CtaV2
