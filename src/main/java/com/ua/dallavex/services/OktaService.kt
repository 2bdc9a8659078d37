/*
 * Declares a form-encoded OAuth2 token request. The caller supplies a ready-made Basic
 * Authorization header, and the grant type defaults to client_credentials.
 */
package com.ua.dallavex.services

import com.ua.dallavex.models.response.AuthTokenDTO
import com.ua.dallavex.network.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface OktaService {

    @FormUrlEncoded
    @POST("/oauth2/default/v1/token")
    suspend fun getAuthToken(
        @Header("Authorization") basicToken: String,
        @Field("grant_type") grantType: String = "client_credentials"
    ): Response<AuthTokenDTO>
}
