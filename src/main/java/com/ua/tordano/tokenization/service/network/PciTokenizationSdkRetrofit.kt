package com.ua.tordano.tokenization.service.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.ua.tordano.tokenization.model.PreAuthorizeRequest
import com.ua.tordano.tokenization.model.PreAuthorizeResponse
import com.ua.tordano.tokenization.model.TokenizeRequest
import com.ua.tordano.tokenization.model.TokenizeResponse
import com.ua.tordano.tokenization.api.callback.ResultCallback
import com.ua.tordano.tokenization.api.service.TokenizationSdk

import java.util.Date
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.Result
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import rx.Observable

/**
 * Requests post to tokenBaseUrl, while baseUrl only satisfies Retrofit.Builder.
 */
internal class PciTokenizationSdkRetrofit(baseUrl: String, private val tokenBaseUrl: String, private val userAgentHeaderValue: String, useRxJava: Boolean) : TokenizationSdk {

    private val retrofit: Retrofit
    /**
     * Set once inside createRetrofit, which runs from init, so it is assigned before any public
     * method can run.
     */
    private lateinit var callAdapterFactory: CallAdapter.Factory

    init {
        retrofit = createRetrofit(baseUrl, useRxJava)
    }

    private fun createGson(): Gson {
        return GsonBuilder()
                .registerTypeAdapter(Int::class.java, IntegerDeserializer)
                .registerTypeAdapter(Date::class.java, DateDeserializer)
                .create()
    }

    private fun createRetrofit(baseUrl: String, useRxJava: Boolean): Retrofit {
        val gson = createGson()

        val loggingInterceptor = HttpLoggingInterceptor()
        // NONE keeps the interceptor in the chain but logs nothing, so no request or response body
        // is written out.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(Interceptor { chain ->
                    // Every request carries the configured user agent
                    val newBuilder = chain.request().newBuilder()
                    // header() replaces any existing USER-AGENT value instead of adding a second
                    // one.
                    newBuilder.header("USER-AGENT", userAgentHeaderValue)

                    // Building through the instrumentation wrapper lets the monitoring agent track
                    // this request.
                    val newRequest = OkHttp3Instrumentation.build(newBuilder)
                    chain.proceed(newRequest)
                }).readTimeout(20000, TimeUnit.MILLISECONDS)
                .build()

        val adapterFactory: CallAdapter.Factory

        // The stock RxJava adapter cannot report to a ResultCallback; only the SDK factory
        // supports setResultListener.
        if (useRxJava) {
            adapterFactory = RxJavaCallAdapterFactory.create()
        } else {
            adapterFactory = PciTokenizationRxJavaCallAdapterFactory.create()
        }

        callAdapterFactory = adapterFactory


        return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(callAdapterFactory)
                .build()
    }

    // Only the SDK's own call adapter factory can report results to a callback
    fun setResultListener(resultCallback: ResultCallback?) {
        // A null callback or the stock RxJava factory leaves any existing listener unchanged.
        if (callAdapterFactory != null && resultCallback != null && callAdapterFactory is PciTokenizationRxJavaCallAdapterFactory) {
            (callAdapterFactory as PciTokenizationRxJavaCallAdapterFactory).setResultCallback(resultCallback)
        }
    }

    override fun tokenizePaymentCard(tokenizationRequest: TokenizeRequest): Observable<Result<TokenizeResponse>> {
        return retrofit.create(PciTokenService::class.java).tokenizePaymentCard("${tokenBaseUrl}tokens", tokenizationRequest)
    }

    override fun preAuthorizePaymentCard(preAuthorizeRequest: PreAuthorizeRequest): Observable<Result<PreAuthorizeResponse>> {
        return retrofit.create(PciTokenService::class.java).preAuthorizePaymentCard("${tokenBaseUrl}authorization", preAuthorizeRequest)
    }
}
