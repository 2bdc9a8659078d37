package com.ua.velsania.model.commonV2

/**
 * CTA pointing at a product; styleCode is required, while upcCode may be absent and defaults to
 * null.
 */
data class ProductCta(
    override val title: String?,
    override val alternateTitle: String?,
    override val isModuleTappable: Boolean,
    override val buttonStyleId: String?,
    val styleCode: String,
    val upcCode: String? = null,
) : CtaV2
