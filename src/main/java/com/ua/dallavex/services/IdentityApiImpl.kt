package com.ua.dallavex.services

import android.util.Base64
import com.ua.dallavex.network.Response
import com.okta.authfoundation.credential.Credential
import com.ua.dallavex.models.request.IdentityAccountRequestDTO
import com.ua.dallavex.models.request.IdentityProfilePatchRequestDTO
import com.ua.dallavex.models.request.ResetPasswordRequestDTO
import com.ua.dallavex.models.response.AuthTokenDTO
import com.ua.dallavex.models.response.IdentityUserDTO
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class IdentityApiImpl(
    private val identityService: IdentityService,
    private val oktaService: OktaService,
    private val clientId: String,
    private val clientSecret: String,
    private val defaultDispatcher: CoroutineDispatcher
) : IdentityApi {

    private var authToken: AuthTokenDTO? = null

    /**
     * Builds a failure with no error body, so the message travels only in the cause.
     */
    private fun Response.Failure.Error.Companion.empty(errorMessage: String): Response.Failure.Error {
        return Response.Failure.Error(null, cause = Throwable(errorMessage))
    }

    private suspend fun getClientToken(): Response<AuthTokenDTO> {
        val base64EncodedCredentials = withContext(defaultDispatcher) {
            // HTTP Basic credentials: Base64 of "clientId:clientSecret". NO_WRAP keeps line breaks
            // out of the header value.
            val credentials = "$clientId:$clientSecret"
            val clientCredentials = credentials.toByteArray()
            Base64.encodeToString(clientCredentials, Base64.NO_WRAP)
        }

        return oktaService.getAuthToken("Basic $base64EncodedCredentials")
    }

    private suspend fun getOktaAccessToken(): String? {
        return withContext(defaultDispatcher) {
            Credential.getDefaultAsync()?.getValidAccessToken()
        }
    }

    private suspend fun <T> withAccessToken(
        requestCall: suspend (token: String) -> Response<T>
    ): Response<T> {
        // The Okta token is read fresh on every call and never cached here. Without a default
        // credential holding a valid token, the request is not sent.
        val oktaAccessToken: String = getOktaAccessToken()
            ?: return Response.Failure.Error.empty("oktaAccessToken not set")

        return requestCall.invoke("Bearer $oktaAccessToken")
    }

    private suspend fun <T> withClientToken(
        requestCall: suspend (token: String) -> Response<T>
    ): Response<T> {
        // The client token is cached for the life of this instance and reused until a request gets
        // a 401. If fetching it fails, authToken stays null and the next call tries again.
        if (authToken == null) {
            val clientCredentials: AuthTokenDTO? = getClientToken().getOrNull()
            if (clientCredentials != null) authToken = clientCredentials
        }

        val token = authToken?.accessToken
        // An empty accessToken counts as missing, so the request is never sent with a bare "Bearer
        // " header.
        if (token.isNullOrEmpty()) {
            return Response.Failure.Error.empty("Failed to retrieve auth token")
        }

        val result = requestCall.invoke("Bearer $token")
        // Only a 401 triggers a refresh; any other failure, including other 4xx or 5xx codes, is
        // returned as is. The retry happens at most once, so a second 401 is returned to the
        // caller.
        if (result.errorCode != HttpURLConnection.HTTP_UNAUTHORIZED) return result

        // The cached client token was rejected: fetch a new one and retry once
        return getClientToken()
            .getOrNull()
            ?.let { accessToken ->
                authToken = accessToken
                // If the refreshed DTO has a null accessToken, this sends "Bearer null". If the
                // refresh itself fails, the original 401 result is returned.
                requestCall.invoke("Bearer ${accessToken.accessToken}")
            } ?: result
    }

    override suspend fun createAccount(account: IdentityAccountRequestDTO): Response<IdentityUserDTO> {
        return withClientToken { authToken ->
            identityService.createAccount(authToken, account)
        }
    }

    override suspend fun getUserProfile(): Response<IdentityUserDTO> {
        return withAccessToken { authToken ->
            identityService.getUserProfile(authToken)
        }
    }

    override suspend fun patchUserProfile(
        userId: Long,
        requestBody: IdentityProfilePatchRequestDTO
    ): Response<IdentityUserDTO> {
        return withAccessToken { authToken ->
            identityService.patchUserProfile(authToken, userId, requestBody)
        }
    }

    override suspend fun resetPassword(
        email: String,
        resetUrl: String
    ): Response<Unit> {
        return withClientToken { authToken ->
            identityService.resetPassword(
                clientToken = authToken,
                resetPasswordRequestDTO = ResetPasswordRequestDTO(email, resetUrl)
            )
        }
    }
}
