package com.ua.zenvenix.ecomm.uacapi.model.common

/**
 * Extensions objects be used to surface more custom error details.
 *
 * @property code  code that is custom for the service providing it.
 * @property response impersonated response body.
 */
class Extensions(
    val code: String?,
    val response: Response?
)
