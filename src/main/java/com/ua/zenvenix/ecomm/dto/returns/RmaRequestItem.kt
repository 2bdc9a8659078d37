package com.ua.zenvenix.ecomm.dto.returns

/**
 * Description is nullable and has no default, so callers must pass null explicitly.
 */
data class RmaRequestItem(
    val sku: String,
    val returnReason: ReturnReasons,
    val description: String?,
    val quantity: Int,
)
