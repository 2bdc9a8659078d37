package com.ua.rensatix.bluecore

import com.google.gson.GsonBuilder
import com.ua.zenvenix.ecomm.components.common.SsoUserInfo
import java.util.UUID
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Sends tracking events in the background; outcomes are never reported to callers.
 */
class BluecoreImpl @Inject constructor(private val token: String, bluecoreURL: String) : Bluecore {

    /**
     * One random id per instance, so every event from this object shares it; a new instance starts
     * a new id.
     */
    private val distinctId: String = UUID.randomUUID().toString()

    private val retrofit: Retrofit = retrofit(bluecoreURL)

    private fun retrofit(bluecoreURL: String): Retrofit {
        val gson = GsonBuilder().create()
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // Level NONE means the interceptor logs nothing, even request bodies carrying
                    // the token.
                    level = HttpLoggingInterceptor.Level.NONE
                }
            )
            .build()

        return Retrofit.Builder()
            .client(httpClient)
            .baseUrl(bluecoreURL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    private fun sendEvent(event: Event) {
        // Enqueued asynchronously; success and failure are both ignored, so a dropped event is
        // silent.
        retrofit.create(BluecoreApi::class.java).track(event).enqueue(object : Callback<Int> {
            override fun onFailure(call: Call<Int>, t: Throwable) = Unit
            override fun onResponse(call: Call<Int>, response: Response<Int>) = Unit
        })
    }

    override fun identify(userInfo: SsoUserInfo) {
        val customerId = userInfo.customerId
        val email = userInfo.emailAddress
        // Identify is skipped entirely when either customer id or email is null or empty; names
        // may still be null.
        if (!customerId.isNullOrEmpty() && !email.isNullOrEmpty()) {
            val customer = Customer(customerId, email, userInfo.firstName, userInfo.lastName)
            sendEvent(Event.identify(token, distinctId, customer))
        }
    }

    override fun productAddedToCart(materialCode: String) =
        sendEvent(Event.addToCart(listOf(materialCode), token, distinctId))

    override fun productAddedToFavorites(materialCode: String) =
        sendEvent(Event.addToFavorites(listOf(materialCode), token, distinctId))

    override fun productRemovedFromCart(materialCode: String) =
        sendEvent(Event.removeFromCart(listOf(materialCode), token, distinctId))

    override fun productRemovedFromFavorites(materialCode: String) =
        sendEvent(Event.removeFromFavorites(listOf(materialCode), token, distinctId))

    override fun productViewed(materialCode: String) =
        sendEvent(Event.productViewed(listOf(materialCode), token, distinctId))

    /**
     * Unlike the single-product calls, this sends every code in one event along with the total.
     */
    override fun productsPurchased(materialCodes: List<String>, totalValue: Double) =
        sendEvent(Event.purchase(materialCodes, totalValue, token, distinctId))

    override fun search(searchTerm: String) =
        sendEvent(Event.search(searchTerm, token, distinctId))
}
