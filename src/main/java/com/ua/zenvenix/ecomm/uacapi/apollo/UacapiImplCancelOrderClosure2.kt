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
     * Returns whether the server reports the order as cancelled.
     */
    override fun apply(response: Response<CancelOrderMutation.Data>): Boolean {
        return response.data?.cancelOrder?.success == true
    }
}
