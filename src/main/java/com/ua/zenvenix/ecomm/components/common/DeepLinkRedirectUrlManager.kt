package com.ua.zenvenix.ecomm.components.common

import com.google.gson.GsonBuilder
import com.ua.zenvenix.ecomm.model.redirecturl.RedirectUrlRequest
import com.ua.zenvenix.ecomm.models.RedirectUrlResponse
import com.ua.zenvenix.ecomm.uacapi.service.network.RedirectUrlService
import java.util.Date
import okhttp3.OkHttpClient
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit instance is built once per manager and reused for every redirect lookup.
 */
class DeepLinkRedirectUrlManager(baseUrl: String) {
    private val retrofit: Retrofit
    private fun retrofitForRedirectUrl(baseUrl: String): Retrofit {
        // Int and Date use lenient adapters, so a malformed value in the response becomes null
        // rather than failing the whole parse.
        val gson = GsonBuilder()
            .registerTypeAdapter(Int::class.javaPrimitiveType, GsonIntDeserializer)
            .registerTypeAdapter(Date::class.java, GsonDateDeserializer)
            .create()
        val builder = OkHttpClient.Builder()
        val client = builder.addInterceptor(DeepLinkRedirectUrlInterceptor()).build()
        return Retrofit.Builder().client(client).baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
    }

    fun getRedirectUrl(sourceUrl: String, listener: DeepLinkRedirectUrlListener) {
        val request = RedirectUrlRequest()
        request.sourceUrl = sourceUrl
        // A fresh service proxy is made per call; the request runs asynchronously through enqueue,
        // and results arrive on the callback.
        val service = retrofit.create(RedirectUrlService::class.java)
        val callback: Callback<RedirectUrlResponse> = RedirectUrlCallback(listener)
        service.getValidDeepLink(request).enqueue(callback)
    }

    init {
        retrofit = retrofitForRedirectUrl(baseUrl)
    }
}
