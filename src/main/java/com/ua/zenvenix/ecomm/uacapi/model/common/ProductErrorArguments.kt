package com.ua.zenvenix.ecomm.uacapi.model.common

/**
 * Fault arguments naming the product and site the error concerns.
 */
data class ProductErrorArguments(
    val productId: String?,
    val siteId: String?
) : Arguments
