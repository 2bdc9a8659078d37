package com.ua.velsania.model.commonV2

/**
 * Unlike ExternalUrlCta, this CtaV2 keeps its url as a plain String rather than a Uri.
 */
data class InternalUrlCta(
    override val title: String?,
    override val alternateTitle: String?,
    override val isModuleTappable: Boolean,
    override val buttonStyleId: String?,
    val url: String
) : CtaV2
