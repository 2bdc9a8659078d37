// Stand-in for the Okta IDX SDK's interaction-code sign-in (not served; a sign-in service, so a
// plain stand-in): the identify step asks for the identifier and the passcode; proceeding sends them
// to the issuer's token endpoint (password grant) and, when it answers with tokens, the issue step
// hands them over.
package com.okta.idx.kotlin.client

import android.net.Uri
import com.okta.authfoundation.client.OAuth2ClientResult
import com.okta.authfoundation.client.OidcConfiguration
import com.okta.authfoundation.credential.Token
import com.okta.idx.kotlin.dto.IdxMessage
import com.okta.idx.kotlin.dto.IdxRemediation
import com.okta.idx.kotlin.dto.IdxRemediationCollection
import com.okta.idx.kotlin.dto.IdxResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class InteractionCodeFlow(private val configuration: OidcConfiguration) {
    private val client = OkHttpClient()
    private var token: Token? = null

    /**
     * Ignores the redirect URL and calls no server, whereas the IDX SDK starts an interaction with
     * the authorization server.
     */
    suspend fun start(redirectUrl: Uri): OAuth2ClientResult<Unit> = OAuth2ClientResult.Success(Unit)

    suspend fun resume(): OAuth2ClientResult<IdxResponse> = OAuth2ClientResult.Success(
        IdxResponse(IdxRemediationCollection(listOf(IdxRemediation(IdxRemediation.Type.IDENTIFY,
            IdxRemediation.Form(listOf("identifier", "credentials.passcode"))))), isLoginSuccessful = false)
    )

    suspend fun proceed(remediation: IdxRemediation): OAuth2ClientResult<IdxResponse> = withContext(Dispatchers.IO) {
        try {
            val body = FormBody.Builder().add("grant_type", "password").add("client_id", configuration.clientId)
                .add("scope", configuration.defaultScope)
                .add("username", remediation.form["identifier"]?.value.toString())
                .add("password", remediation.form["credentials.passcode"]?.value.toString()).build()
            client.newCall(Request.Builder().url(configuration.discoveryUri.trimEnd('/') + "/v1/token").post(body).build()).execute().use { response ->
                val json = JSONObject(response.body?.string() ?: "{}")
                if (response.isSuccessful) {
                    token = Token(json.getString("access_token"), json.optString("refresh_token").ifEmpty { null }, json.optString("id_token").ifEmpty { null })
                    OAuth2ClientResult.Success(IdxResponse(IdxRemediationCollection(listOf(IdxRemediation(IdxRemediation.Type.ISSUE,
                        IdxRemediation.Form(emptyList())))), isLoginSuccessful = true))
                } else {
                    OAuth2ClientResult.Success(IdxResponse(IdxRemediationCollection(emptyList()), isLoginSuccessful = false,
                        messages = listOf(IdxMessage(json.optString("error_description", json.optString("error"))))))
                }
            }
        } catch (exception: Exception) {
            OAuth2ClientResult.Error(exception)
        }
    }

    /**
     * The remediation is ignored: this hands back the tokens from the last successful proceed,
     * with no code exchanged, and an Error before there is one.
     */
    suspend fun exchangeInteractionCodeForTokens(remediation: IdxRemediation): OAuth2ClientResult<Token> =
        token?.let { OAuth2ClientResult.Success(it) } ?: OAuth2ClientResult.Error(IllegalStateException("no interaction code"))
}
