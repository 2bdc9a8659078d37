package com.ua.velsania.model.commonV2

/**
 * Chosen for product modules with subtype "featured".
 */
data class OneUp(
    val content: Content,
    val options: ProductModule.Options? = null,
) : ProductModule {
    data class Content(
        val description: String? = null,
    )
}
