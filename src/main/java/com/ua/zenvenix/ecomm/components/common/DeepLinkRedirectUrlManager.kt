package com.ua.zenvenix.ecomm.components.common

import com.google.gson.GsonBuilder
import com.ua.zenvenix.ecomm.models.RedirectUrlRequest
import com.ua.zenvenix.ecomm.uacapi.service.network.RedirectUrlService
import java.util.Date
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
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
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build()
    }

    fun getRedirectUrl(sourceUrl: String, listener: DeepLinkRedirectUrlListener) {
        val request = RedirectUrlRequest(sourceUrl)
        // A fresh service proxy is made per call; the request runs asynchronously, and results
        // arrive on the listener.
        val service = retrofit.create(RedirectUrlService::class.java)
        service.getValidDeepLink(request).subscribe({ listener.onSuccess(it) }, { listener.onError() })
    }

    init {
        retrofit = retrofitForRedirectUrl(baseUrl)
    }
}
