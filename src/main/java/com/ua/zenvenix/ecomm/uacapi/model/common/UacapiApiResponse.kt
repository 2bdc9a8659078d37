package com.ua.zenvenix.ecomm.uacapi.model.common

import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApiError

/**
 * Holds a single error string and an error list that defaults to empty.
 */
class UacapiApiResponse(
    val error: String?,
    val errors: List<UacapiApiError> = emptyList()
)
