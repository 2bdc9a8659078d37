/*
 * Declares the two card calls, tokenize and pre-authorize, as RxJava 1 Observables. Callers must
 * check each Result for an error or an unsuccessful response before reading its body.
 */
package com.ua.tordano.tokenization.api.service

import com.ua.tordano.tokenization.model.PreAuthorizeRequest
import com.ua.tordano.tokenization.model.PreAuthorizeResponse
import com.ua.tordano.tokenization.model.TokenizeRequest
import com.ua.tordano.tokenization.model.TokenizeResponse
import retrofit2.adapter.rxjava.Result
import rx.Observable

/**
 * The card tokenization calls: each answer comes as a Retrofit Result, so HTTP and I/O errors are
 * values, not stream errors.
 */
interface TokenizationSdk {
    /**
     * The request carries raw card data; the response type carries what the token service returns.
     */
    fun tokenizePaymentCard(tokenizationRequest: TokenizeRequest): Observable<Result<TokenizeResponse>>

    fun preAuthorizePaymentCard(preAuthorizeRequest: PreAuthorizeRequest): Observable<Result<PreAuthorizeResponse>>
}
