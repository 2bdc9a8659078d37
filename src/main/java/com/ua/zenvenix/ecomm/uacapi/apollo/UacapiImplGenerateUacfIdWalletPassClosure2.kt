package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.loyalty.UacfIdWalletToken
import com.ua.zenvenix.ecomm.mapping.loyalty.toUacfIdWalletToken
import com.ua.zenvenix.ecomm.uacapi.model.GenerateUacfIdWalletPassMutation
import io.reactivex.rxjava3.functions.Function

/**
 * GraphQL mapper for [UacapiImpl.generateUacfIdWalletPass].
 */
internal object UacapiImplGenerateUacfIdWalletPassClosure2 :
    Function<Response<GenerateUacfIdWalletPassMutation.Data>, UacfIdWalletToken> {
    /**
     * The possibly null data goes straight to toUacfIdWalletToken, which alone decides how absence
     * is handled.
     */
    override fun apply(response: Response<GenerateUacfIdWalletPassMutation.Data>) =
        response.data.toUacfIdWalletToken()
}
