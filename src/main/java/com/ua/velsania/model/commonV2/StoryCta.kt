package com.ua.velsania.model.commonV2

/**
 * CTA that opens another story, identified by the required storyId.
 */
data class StoryCta(
    override val title: String?,
    override val alternateTitle: String?,
    override val isModuleTappable: Boolean,
    override val buttonStyleId: String?,
    val storyId: String,
) : CtaV2
