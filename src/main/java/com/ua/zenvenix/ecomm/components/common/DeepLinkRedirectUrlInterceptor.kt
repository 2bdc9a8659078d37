package com.ua.zenvenix.ecomm.components.common

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Instrumented
internal class DeepLinkRedirectUrlInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        // Request.Builder instances are rebuilt through the New Relic hook so the call is tracked;
        // anything else is built directly.
        return if (builder !is Request.Builder) chain.proceed(builder.build()) else chain.proceed(OkHttp3Instrumentation.build(builder))
    }
}
