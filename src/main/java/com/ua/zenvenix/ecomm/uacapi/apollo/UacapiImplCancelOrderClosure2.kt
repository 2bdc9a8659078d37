package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.uacapi.model.CancelOrderMutation
import io.reactivex.rxjava3.functions.Function

/**
 * GraphQL mapper for [UacapiImpl.cancelOrder].
 */
internal object UacapiImplCancelOrderClosure2 :
    Function<Response<CancelOrderMutation.Data>, Boolean> {

    /**
     * Returns true whatever the response holds, so an empty data object also reports a cancelled
     * order.
     */
    override fun apply(response: Response<CancelOrderMutation.Data>): Boolean {
        // The response content is not inspected; any response counts as success.
        return true
    }
}
