package com.ua.zenvenix.ecomm.uacapi.model.common

/**
 * UACAPI error
 *
 * @property message message of the error.
 * @property locations locations of the error.
 * @property path path arguments.
 * @property extensions extensions that allow for more information to come back including original response.
 */
data class UacapiResponseError(
    val message: String,
    val locations: List<Location>? = emptyList(),
    val path: List<String>? = emptyList(),
    val extensions: Extensions? = null
)
