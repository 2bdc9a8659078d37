package com.ua.zenvenix.ecomm.components.common

import com.ua.zenvenix.ecomm.models.RedirectUrlResponse

/**
 * Exactly one of these is called per request at most; a response with no body calls neither.
 */
interface DeepLinkRedirectUrlListener {
    fun onSuccess(response: RedirectUrlResponse)
    fun onError()
}
