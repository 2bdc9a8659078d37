package com.ua.rensatix.foryou.data

import android.os.Build
import com.apollographql.apollo.ApolloClient
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.injection.OkHttpClientProvider
import app.auth.storage.EventBus
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object ApolloProvider {

    /**
     * Resolved once when the object first loads, so the app component must already exist by then.
     */
    private val preferenceManager =
        ShopApplication.getApplicationInstance().component().provideShopPreferenceManager()
    /**
     * Read once, so a changed environment preference reaches the client only after the process
     * restarts.
     */
    private val serverUrl = preferenceManager.getCoreMediaCmsEnvironment()
    private val platformUserAgent =
        "Api-Access-Shop-%s-%s-Android-%s".format(
            "2.50",
            "prod",
            Build.VERSION.RELEASE
        )

    private val okHttpClient: OkHttpClient = OkHttpClientProvider.defaultOkHttpClient {
        // Adds the session bearer token when one is available.
        addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val requestBuilder = chain.request().newBuilder()
                // Read on every request, so a token that arrives later is still sent; with no
                // token the header is left out.
                EventBus.instance.token?.let {
                    requestBuilder.header("Authorization", "Bearer $it")
                }
                return chain.proceed(requestBuilder.build())
            }
        })
        addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val requestBuilder = chain.request().newBuilder()
                requestBuilder.header("USER-AGENT", platformUserAgent)
                requestBuilder.header("clientID", "mobile-shop-android")
                requestBuilder.header("version", "2.50")
                requestBuilder.header("Accept-Language", Locale.US.toLanguageTag())
                requestBuilder.header("X-Enable-Mock", "false")
                // A preview date switches requests to the preview sub-environment; both preview
                // headers are sent together or not at all.
                preferenceManager.getCoreMediaCmsEnvironmentPreviewDate()
                    ?.let { environmentPreviewDate ->
                        requestBuilder.header("x-cms-sub-environment", "preview")
                        requestBuilder.header("X-Preview-Date", environmentPreviewDate)
                    }
                return chain.proceed(requestBuilder.build())
            }
        })
    }

    /**
     * One shared client for the process, built on the OkHttp client with both interceptors.
     */
    val apolloClient: ApolloClient = ApolloClient.builder()
        .serverUrl(serverUrl)
        .okHttpClient(okHttpClient)
        .build()
}
