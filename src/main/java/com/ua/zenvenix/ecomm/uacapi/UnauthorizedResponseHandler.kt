package com.ua.zenvenix.ecomm.uacapi

import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException

/**
 * Interface used to handle unauthorized responses.
 */
interface UnauthorizedResponseHandler {

    /**
     * Called when a request receives an unauthorized response.
     */
    fun handleUnauthorizedResponseError(requestMethod: String, urlPath: String?, e: UacapiApolloException)
}
