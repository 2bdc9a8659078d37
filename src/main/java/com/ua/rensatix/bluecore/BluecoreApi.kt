package com.ua.rensatix.bluecore

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface BluecoreApi {
    /**
     * Body is serialized to JSON by the Gson converter configured in BluecoreImpl.
     */
    @POST("/api/track/mobile/v1")
    fun track(@Body event: Event): Call<Int>
}
