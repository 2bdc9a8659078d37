package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.uacapi.model.CreateSfmcContactMutation
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a [CreateSfmcContactMutation.Data] to a [Boolean]
 */
internal object UacapiImplCreateSfmcContactClosure2 :
    Function<Response<CreateSfmcContactMutation.Data>, Boolean> {

    /**
     * The content of createSfmcContact is never read; only its presence counts.
     */
    override fun apply(response: Response<CreateSfmcContactMutation.Data>): Boolean {
        val result = response.data?.createSfmcContact

        // A missing result throws IllegalStateException rather than UacapiParsingException, unlike
        // the other mappers.
        if (result == null) {
            throw IllegalStateException("createSfmcContact:" + response.data)
        }
        return true
    }
}
