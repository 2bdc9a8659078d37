/*
 * Declares the Retrofit endpoints of an identity backend. Reading and patching a profile use a
 * user access token, while account creation and password reset use a client token. Every call
 * suspends and returns its body wrapped in the project's Response type.
 */
package com.ua.dallavex.services

import com.ua.dallavex.models.request.IdentityAccountRequestDTO
import com.ua.dallavex.models.request.IdentityProfilePatchRequestDTO
import com.ua.dallavex.models.request.ResetPasswordRequestDTO
import com.ua.dallavex.models.response.IdentityUserDTO
import com.ua.dallavex.network.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IdentityService {
    @GET("/v2/userinfo")
    suspend fun getUserProfile(
        @Header("Authorization") accessToken: String
    ): Response<IdentityUserDTO>

    @POST("/v2/users")
    suspend fun createAccount(
        @Header("Authorization") clientToken: String,
        @Body account: IdentityAccountRequestDTO
    ): Response<IdentityUserDTO>

    /**
     * Both query values have defaults, so callers usually pass only the token and the request
     * body, and the operation falls back to initiate.
     */
    @POST("/password_reset")
    suspend fun resetPassword(
        @Header("Authorization") clientToken: String,
        @Query("operation") operation: String = "initiate",
        @Query("app_name") appName: String = "UA_SHOP",
        @Body resetPasswordRequestDTO: ResetPasswordRequestDTO
    ): Response<Unit>

    /**
     * The user id fills the {user_id} path segment. The header is sent exactly as given, so any
     * scheme prefix must already be part of the token string.
     */
    @PATCH("/v2/users/{user_id}")
    suspend fun patchUserProfile(
        @Header("Authorization") accessToken: String,
        @Path("user_id") userId: Long,
        @Body body: IdentityProfilePatchRequestDTO
    ): Response<IdentityUserDTO>
}
