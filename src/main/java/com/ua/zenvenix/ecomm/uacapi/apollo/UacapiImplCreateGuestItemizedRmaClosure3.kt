package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.uacapi.model.CreateGuestItemizedRmaMutation
import io.reactivex.rxjava3.functions.Function

/**
 * This function extracts the 'email' from the [CreateGuestItemizedRmaMutation.Data] response and
 * returns it to the caller.
 */
internal object UacapiImplCreateGuestItemizedRmaClosure3 :
    Function<Response<CreateGuestItemizedRmaMutation.Data>, String> {

    @Throws(UacapiParsingException::class)
    override fun apply(response: Response<CreateGuestItemizedRmaMutation.Data>): String {
        // A null at any step of the chain, including a missing email, is reported as a parsing
        // failure.
        return response.data?.createGuestItemizedRma?.customerInfo?.email
            ?: throw UacapiParsingException("Parsing CreateGuestItemizedRmaMutation.Data:" + response.data)
    }
}
