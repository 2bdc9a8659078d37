package com.ua.velsania.model.commonV2

/**
 * CTA for adding a style to the bag directly; colorCode may be null.
 */
data class QuickAddToBagCta(
    override val title: String?,
    override val alternateTitle: String?,
    override val isModuleTappable: Boolean,
    override val buttonStyleId: String?,
    val styleCode: String,
    val colorCode: String?,
) : CtaV2
