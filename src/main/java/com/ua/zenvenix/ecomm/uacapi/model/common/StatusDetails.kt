package com.ua.zenvenix.ecomm.uacapi.model.common

/**
 * Extra status detail for checkout errors; errorCode may be null.
 */
data class StatusDetails(
    val errorCode: String?
)
