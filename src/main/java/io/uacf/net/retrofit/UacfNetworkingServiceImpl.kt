/*
 * Builds Retrofit consumers for subclasses. Each getConsumer method picks an Authorization value
 * and a Gson instance. ConsumerBuilder.build then makes a new OkHttp client whose interceptor sets
 * User-Agent and that Authorization, and creates the getConsumerClass interface against hostUrl.
 * Consumers come back as Any, so callers cast them; execute runs a call through
 * UacfRetrofitHelper.
 */
package io.uacf.net.retrofit

import android.content.Context
import android.util.Base64
import com.fennora.core.mapping.UacfGsonFactory
import com.google.gson.ExclusionStrategy
import com.google.gson.Gson
import io.opentracing.Tracer
import io.uacf.core.api.UacfApiException
import io.uacf.core.api.UacfUserAgentProvider
import io.uacf.core.auth.UacfAuthProvider
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Base of the SDKs' network operators: builds the Retrofit consumer of [getConsumerClass] against
 * [hostUrl], with the User-Agent and the chosen Authorization on every request.
 */
abstract class UacfNetworkingServiceImpl(
    protected val context: Context,
    protected val hostUrl: String,
    protected val userAgentProvider: UacfUserAgentProvider,
    protected val clientId: String,
    protected val clientSecret: String,
    protected val redirectUri: String?,
    protected val authProvider: UacfAuthProvider?,
    private val okHttpClient: OkHttpClient?,
    protected val tracer: Tracer?
) {
    /**
     * The Retrofit interface that every consumer built here implements.
     */
    abstract fun getConsumerClass(): Class<*>

    /** A consumer builder; [token] is sent as a Bearer token when not null. */
    fun getBuilder(token: String?): ConsumerBuilder =
        ConsumerBuilder(token?.let { "Bearer $it" }, UacfGsonFactory.newGson())

    fun getConsumerWithDefaultFieldsAndBearerAuth(token: String?): Any = getBuilder(token).build()

    fun getConsumerWithDefaultFieldsAndBasicAuthUsingCurrentClientConfig(): Any {
        // clientId:clientSecret is encoded in Base64 without line breaks, which a header value
        // can't hold; for example, id and secret give Basic aWQ6c2VjcmV0.
        val credentials = Base64.encodeToString("$clientId:$clientSecret".toByteArray(), Base64.NO_WRAP)
        return ConsumerBuilder("Basic $credentials", UacfGsonFactory.newGson()).build()
    }

    /** As [getConsumerWithDefaultFieldsAndBearerAuth], with only the fields [exclusionStrategy] lets through serialized. */
    fun getConsumerWithDefaultFieldsAndBearerAuthForV2IdentityPatch(token: String?, exclusionStrategy: ExclusionStrategy): Any =
        ConsumerBuilder(token?.let { "Bearer $it" },
            UacfGsonFactory.newGsonBuilder().setExclusionStrategies(exclusionStrategy).create()).build()

    @Throws(UacfApiException::class)
    fun <T> execute(call: Call<out T?>): T = UacfRetrofitHelper.execute(call)

    inner class ConsumerBuilder internal constructor(private val authorization: String?, private val gson: Gson) {
        // Left on, OkHttp follows 3xx answers itself. Turn it off when the redirect's Location is
        // wanted, as UacfRetrofitHelper.executeForRedirectOnly reads it.
        private var followRedirects = true

        fun followRedirects(followRedirects: Boolean): ConsumerBuilder {
            this.followRedirects = followRedirects
            return this
        }

        fun build(): Any {
            // Starts from the given client's settings when there is one, so its configuration
            // carries over; each build makes a new client.
            val client = (okHttpClient?.newBuilder() ?: OkHttpClient.Builder())
                .followRedirects(followRedirects)
                .addInterceptor { chain ->
                    val request = chain.request().newBuilder()
                        .header("User-Agent", userAgentProvider.getUserAgent())
                    // User-Agent is asked for on every request. Authorization is set only when a
                    // value was given; otherwise the request keeps what it had.
                    authorization?.let { request.header("Authorization", it) }
                    chain.proceed(request.build())
                }
                .build()
            // Retrofit rejects a base URL whose path does not end in a slash.
            return Retrofit.Builder().baseUrl(hostUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(getConsumerClass())
        }
    }
}
