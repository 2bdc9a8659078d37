package com.ua.zenvenix.ecomm.uacapi.service.network

import com.ua.zenvenix.ecomm.models.RedirectUrlRequest
import com.ua.zenvenix.ecomm.models.RedirectUrlResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RedirectUrlService {

    /**
     * The JSON content type is fixed here for every request, whatever the body converter would
     * set.
     */
    @Headers("Content-Type: application/json")
    @POST("redirect")
    fun getValidDeepLink(@Body request: RedirectUrlRequest): Single<RedirectUrlResponse>
}
