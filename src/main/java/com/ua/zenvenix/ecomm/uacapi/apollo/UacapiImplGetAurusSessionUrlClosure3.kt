package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.uacapi.model.AurusSessionMutation
import io.reactivex.rxjava3.functions.Function

/**
 * GraphQL mapper for [UacapiImpl.getAurusSessionUrl], gets the iFrameUrl
 * from [AurusSessionMutation.Data] and returns that value otherwise defaults to
 * an empty string
 */
internal object UacapiImplGetAurusSessionUrlClosure3 :
    Function<Response<AurusSessionMutation.Data>, String> {
    /**
     * An empty string stands for no iframe URL, so callers must check for it before loading.
     */
    override fun apply(response: Response<AurusSessionMutation.Data>): String =
        response.data?.getAurusSession?.iFrameUrl ?: ""
}
