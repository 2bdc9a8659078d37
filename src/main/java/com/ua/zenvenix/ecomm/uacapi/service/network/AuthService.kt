package com.ua.zenvenix.ecomm.uacapi.service.network

import com.ua.zenvenix.ecomm.uacapi.model.auth.AuthRequest
import com.ua.zenvenix.ecomm.uacapi.model.auth.AuthResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface AuthService {

    /**
     * Both calls post to the same path; only this one sends a bearer token, so the server can tell
     * an extension from a fresh sign-in by that header.
     */
    @POST("shop/auth")
    fun extendAuthentication(
        @Header("Authorization") bearerToken: String,
        @Body request: AuthRequest,
    ): Single<AuthResponse>

    /**
     * Sends no Authorization header, so it must be used when no token is held yet.
     */
    @POST("shop/auth")
    fun authenticateUser(
        @Body request: AuthRequest,
    ): Single<AuthResponse>
}
