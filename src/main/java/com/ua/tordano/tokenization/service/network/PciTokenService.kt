package com.ua.tordano.tokenization.service.network

import com.ua.tordano.tokenization.model.PreAuthorizeRequest
import com.ua.tordano.tokenization.model.PreAuthorizeResponse
import com.ua.tordano.tokenization.model.TokenizeRequest
import com.ua.tordano.tokenization.model.TokenizeResponse

import retrofit2.adapter.rxjava.Result
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

import rx.Observable

internal interface PciTokenService {
    @POST
    fun tokenizePaymentCard(@Url url: String, @Body tokenizationRequest: TokenizeRequest): Observable<Result<TokenizeResponse>>

    @POST
    fun preAuthorizePaymentCard(@Url url: String, @Body preAuthorizeRequest: PreAuthorizeRequest): Observable<Result<PreAuthorizeResponse>>
}
