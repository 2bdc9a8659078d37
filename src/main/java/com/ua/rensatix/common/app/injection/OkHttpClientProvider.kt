package com.ua.rensatix.common.app.injection

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object OkHttpClientProvider {
    fun defaultOkHttpClient(block: OkHttpClient.Builder.() -> OkHttpClient.Builder = { this }): OkHttpClient {
        // The caller's block runs first, so the 20-second read timeout set after it always
        // replaces any read timeout the block sets.
        val okHttpBuilder = OkHttpClient.Builder()
            .apply { block() }
            .readTimeout(20000, TimeUnit.MILLISECONDS)

        val loggingInterceptor = HttpLoggingInterceptor()
        val debugLogLevel = HttpLoggingInterceptor.Level.NONE
        loggingInterceptor.level = debugLogLevel ?: HttpLoggingInterceptor.Level.BODY

        // Added after the block, so this logger runs after any application interceptors the caller
        // registered.
        okHttpBuilder.addInterceptor(loggingInterceptor)
        return okHttpBuilder.build()
    }
}
