package com.ua.zenvenix.ecomm.dto.product

/**
 * Every field defaults, so sparse payloads still build; colors defaults to empty, never null.
 */
data class ProductSummaryDTO (
    val id: String? = null,
    val styleCode: String? = null,
    val name: String? = null,
    val globalName: String? = null,
    val currency: String? = null,
    val badges: BadgesDTO? = null,
    val prices: ProductPricesDTO? = null,
    val colors: List<ProductColorDTO> = emptyList()
)
