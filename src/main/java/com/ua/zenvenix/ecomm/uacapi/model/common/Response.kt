package com.ua.zenvenix.ecomm.uacapi.model.common

/**
 * Response being impersonated.
 *
 * @property url url for the request that was sent.
 * @property status status code for the error.
 * @property statusText status text for the error.
 * @property body original body object being impersonated.
 */
class Response(
    val url: String?,
    val status: Int,
    val statusText: String?,
    val body: Body?
)
