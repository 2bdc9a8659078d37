package com.ua.zenvenix.ecomm.dto.returns

/**
 * Carries the order, the customer email, the label recipient and one entry per returned SKU.
 */
data class RmaRequest(
    val orderNumber: String,
    val email: String,
    val labelEmailRecipient: String,
    val rmaItems: List<RmaRequestItem>,
)
