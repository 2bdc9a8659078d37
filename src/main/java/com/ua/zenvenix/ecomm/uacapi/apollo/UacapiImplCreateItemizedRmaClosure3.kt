package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.uacapi.model.CreateItemizedRmaMutation
import k7.o_2

/**
 * This function extracts the 'email' from the [CreateItemizedRmaMutation.Data] response and
 * returns it to the caller.
 */
internal object UacapiImplCreateItemizedRmaClosure3 :
    o_2<Response<CreateItemizedRmaMutation.Data>, String> {

    @Throws(UacapiParsingException::class)
    override fun apply(response: Response<CreateItemizedRmaMutation.Data>): String {
        // The message names CreateRmaMutation, which differs from the mutation class being parsed.
        return response.data?.createItemizedRma?.customerInfo?.email
            ?: throw UacapiParsingException("Parsing CreateRmaMutation.Data:" + response.data)
    }
}
