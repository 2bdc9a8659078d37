package com.ua.velsania.model.commonV2

/**
 * The categoryId is required, while categoryName may be null, so the category is identified by its
 * id alone.
 */
data class GridCta(
    override val title: String?,
    override val alternateTitle: String?,
    override val isModuleTappable: Boolean,
    override val buttonStyleId: String?,
    val categoryId: String,
    val categoryName: String?
) : CtaV2
