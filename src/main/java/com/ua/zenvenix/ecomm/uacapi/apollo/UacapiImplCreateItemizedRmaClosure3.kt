package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.uacapi.model.CreateItemizedRmaMutation
import io.reactivex.rxjava3.functions.Function

/**
 * This function extracts the 'email' from the [CreateItemizedRmaMutation.Data] response and
 * returns it to the caller.
 */
internal object UacapiImplCreateItemizedRmaClosure3 :
    Function<Response<CreateItemizedRmaMutation.Data>, String> {

    @Throws(UacapiParsingException::class)
    override fun apply(response: Response<CreateItemizedRmaMutation.Data>): String {
        // The message names CreateRmaMutation, which differs from the mutation class being parsed.
        return response.data?.createItemizedRma?.customerInfo?.email
            ?: throw UacapiParsingException("Parsing CreateRmaMutation.Data:" + response.data)
    }
}
