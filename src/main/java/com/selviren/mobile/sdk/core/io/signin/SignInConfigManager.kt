/*
 * Loads and caches the OpenID provider configuration used for sign-in, exchanges an authorization
 * code for tokens, and checks the returned ID token. fetchConfiguration finds the provider URL in
 * the config asset, or falls back to an environment default. It then downloads and parses the
 * configuration and stores it with the environment, region and resource endpoint it was fetched
 * for. exchangeToken and validateTokenResponse both read that stored configuration, so
 * fetchConfiguration must succeed first or they fail with a generic sign-in error. Every failure
 * goes through reportSignInError, which logs it and emits an analytics event, and callers receive
 * an error built by buildSignInError.
 */
package com.selviren.mobile.sdk.core.io.signin

import androidx.annotation.VisibleForTesting
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.signin.KlarnaSignInError
import com.selviren.mobile.sdk.api.signin.model.KlarnaSignInToken
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInIdTokenPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInIdpConfigurationPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInTokenExchangeRequestPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInTokenExchangeResponsePayload
import com.selviren.mobile.sdk.core.di.Dispatchers
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createInternalErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticEvent
import com.selviren.mobile.sdk.core.io.common.NetworkErrorResponse
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrl
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrls
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.EndPointUrl
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.toUrlString
import com.selviren.mobile.sdk.core.io.signin.model.SignInConfiguration
import com.selviren.mobile.sdk.core.io.signin.model.SignInIdToken
import com.selviren.mobile.sdk.core.log.logDebug
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.signin.SignInSessionData
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.util.TimeUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.await
import com.selviren.mobile.sdk.core.util.normalizeEndpoint
import com.selviren.mobile.sdk.core.util.platform.decodeBase64
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.CancellationException

/**
 * The parent is held through WeakReferenceDelegate. The component lookups used here
 * (klarnaComponent, configManager, networkManager, analyticsManager) may each be null, in which
 * case default enum values, a newly created client or a null session ID are used instead.
 */
internal class SignInConfigManager(parentComponent: SdkComponent) : SdkComponent {

    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    /**
     * Holds the last successfully fetched configuration with the inputs it was fetched for. It is
     * null until the first successful fetch, and a failed fetch never clears or replaces it.
     */
    private var configurationState: SignInConfigurationState? = null

    /**
     * This is the fallback provider URL used when the config asset yields none. Every environment
     * other than PLAYGROUND and STAGING, including DEMO, takes the else branch.
     */
    private val defaultIdpEndpoint: String
        get() {
            val environment = klarnaComponent?.environment ?: KlarnaEnvironment.defaultValue()
            return when (environment) {
                KlarnaEnvironment.PLAYGROUND -> "https://login.playground.selviren.com/eu/lp/idp/.well-known/openid-configuration"
                KlarnaEnvironment.STAGING -> "https://login.nonprod.klarna.net/eu/lp/idp/.well-known/openid-configuration"
                else -> "https://login.selviren.com/eu/lp/idp/.well-known/openid-configuration"
            }
        }

    private val okHttpClient: OkHttpClient
        get() {
            return okHttpClientLazy.value
        }

    /**
     * The client is resolved on first access, not at construction, so the network manager is
     * looked up only when the first request is made and later calls reuse that client. Kotlin's
     * default lazy is synchronized, so concurrent first calls still build a single client.
     */
    private val okHttpClientLazy: Lazy<OkHttpClient> = lazy {
        networkManager?.getOkHttpClient()
            ?: NetworkManager.createOkHttpClient(this@SignInConfigManager)
    }

    /**
     * Returns the cached configuration when the inputs match; otherwise it downloads the
     * configuration on the IO dispatcher. Any failure or cancellation returns null instead of
     * throwing. Example: a fetch for PLAYGROUND in region EU is cached. A second call with the
     * same values returns it and sends the cached-configuration event. A call with another region
     * downloads again and replaces the cache only if that download succeeds.
     */
    suspend fun fetchConfiguration(): SignInConfiguration? {
        val environment = klarnaComponent?.environment ?: KlarnaEnvironment.defaultValue()
        val region = klarnaComponent?.region ?: KlarnaRegion.defaultValue()
        val resourceEndpoint = klarnaComponent?.resourceEndpoint ?: KlarnaResourceEndpoint.defaultValue()

        // Reuse the cached configuration if it was fetched for the same inputs.
        val cachedConfigurationState = configurationState
        if (cachedConfigurationState != null && cachedConfigurationState.matches(
                environment, region, resourceEndpoint
            )
        ) {
            // The endpoint in this payload is null because no request is made on the cached path.
            sendAnalyticEvent(this,
                createAnalyticEvent(Analytics.Event.SIGN_IN_USING_CACHED_IDP_CONFIGURATION)
                    .addPayload(SignInIdpConfigurationPayload.forConfiguration(null, cachedConfigurationState.value)))
            return cachedConfigurationState.value
        }

        // Fetch configuration.
        val endpoint = readIdpEndpoint(
            environment = environment,
            region = region,
            resourceEndpoint = resourceEndpoint,
        )
        // readIdpEndpoint returns null for DEMO or when the asset has no matching entry, and in
        // both cases the environment default is requested.
        val url = endpoint ?: defaultIdpEndpoint
        val configuration = withContext(Dispatchers.io()) {
            try {
                sendAnalyticEvent(
                    this@SignInConfigManager,
                    createAnalyticEvent(Analytics.Event.SIGN_IN_FETCHING_IDP_CONFIGURATION)
                        .addPayload(SignInIdpConfigurationPayload.forEndpoint(url))
                )
                val request = Request.Builder().get().url(url).build()
                val call = okHttpClient.newCall(request)
                val response = call.await()
                // The body is read before the status check so the error branch can still parse an
                // error payload from it.
                val responseBodyString = response.body?.string()

                // Only an exact 200 counts as success, so another 2xx status such as 204 takes the
                // error branch.
                if (response.isSuccessful && response.code == 200) {
                    if (responseBodyString == null || responseBodyString.isEmpty()) {
                        reportSignInError(
                            "signInFetchIDPConfigurationEmptyResponseError",
                            "Failed to fetch IDP configuration from endpoint. Error: Response body is null or empty. Response message: ${response.message}"
                        )
                        return@withContext null
                    }

                    // Deserialize the configuration content.
                    val signInConfiguration = try {
                        ParserUtil.gson
                            .fromJson(responseBodyString, SignInConfiguration::class.java)
                    } catch (exception: Throwable) {
                        reportSignInError(
                            "signInParseIDPConfigurationResponseError",
                            "Failed to fetch IDP configuration response. Error: Caught exception with message: ${exception.message}"
                        )
                        null
                    }

                    sendAnalyticEvent(
                        this@SignInConfigManager,
                        createAnalyticEvent(Analytics.Event.SIGN_IN_FETCHED_IDP_CONFIGURATION)
                            .addPayload(SignInIdpConfigurationPayload.forConfiguration(url, signInConfiguration))
                    )

                    return@withContext signInConfiguration

                } else {
                    // Gson returns null for a null body, so the fallback message made of the
                    // status code and status text is used, for example "503 Service Unavailable".
                    val networkErrorResponse = try {
                        ParserUtil.gson.fromJson(
                            responseBodyString, NetworkErrorResponse::class.java
                        )
                    } catch (exception: Throwable) {
                        logError(ParserUtil, "Failed to deserialize object from string with Gson: ${exception.message}")
                        null
                    }
                    val errorMessage = networkErrorResponse?.errorMessage
                        ?: "${response.code} ${response.message}"
                    reportSignInError(
                        "signInFetchIDPConfigurationResponseError",
                        "Failed to fetch IDP configuration from endpoint. Error: $errorMessage"
                    )
                    return@withContext null
                }
            } catch (exception: Throwable) {
                // java.util.concurrent.CancellationException is the base type of coroutine
                // cancellation. A cancelled fetch is therefore only logged at debug level and
                // returns null, rather than being reported as a sign-in error.
                if (exception is CancellationException) {
                    logDebug(
                        this,
                        "Fetching IDP configuration is cancelled"
                    )
                } else {
                    reportSignInError(
                        "signInFetchIDPConfigurationExceptionError",
                        "Failed to fetch IDP configuration from endpoint $url. Error: Caught exception with message: ${exception.message ?: "Unknown error"}"
                    )
                }
                null
            }
        }

        // Only a non-null result replaces the cache, keyed by the environment, region and resource
        // endpoint read at the start of this call.
        return if (configuration != null) {
            configurationState =
                SignInConfigurationState(configuration, environment, region, resourceEndpoint)
            configuration
        } else {
            null
        }
    }

    /**
     * Looks up the identity provider URL list in the config asset and picks the entry matching the
     * resource endpoint's alternative, the environment value and the region value. A missing
     * asset, list or match all end as null and are reported. DEMO is the exception: it returns
     * null before any lookup and without a report.
     */
    @VisibleForTesting
    internal fun readIdpEndpoint(
        environment: KlarnaEnvironment,
        region: KlarnaRegion,
        resourceEndpoint: KlarnaResourceEndpoint,
    ): String? {
        if (environment == KlarnaEnvironment.DEMO) { // No IDP endpoint lookup for the demo environment.
            return null
        }

        val endpointUrls = configManager?.getAsset()?.configuration?.apis?.findUrls(
            ConfigConstants.UrlNames.APIs.KlarnaSignInIdentityProvider
        )?.urls
        val endpoint = endpointUrls?.findUrl(
            resourceEndpoint.alternative,
            environment.value,
            region.value
        )?.endpoint?.toUrlString()

        if (endpoint == null) {
            reportSignInError(
                "signInReadIDPEndpointError",
                "Failed to read IDP endpoint from config file using resourceEndpoint: ${resourceEndpoint.name}, environment: ${environment.name}, region: ${region.value}"
            )
        }

        return endpoint
    }

    /**
     * Perform token exchange on the background thread. Calls the success callback with [KlarnaSignInToken]
     * if exchange is successful and the response can be parsed.
     */
    suspend fun exchangeToken(
        code: String,
        sessionData: SignInSessionData?,
        successCallback: (tokenResponse: KlarnaSignInToken) -> Unit,
        failCallback: (errorResponse: KlarnaSignInError) -> Unit,
    ) {
        // The guard checks run in a fixed order: issuer present, issuer allowed, redirect URI,
        // client ID, token endpoint, code verifier. The first check that fails reports its own
        // error name, calls failCallback once and returns, so no request is sent. The request
        // analytics event is sent before any check, even when the exchange then fails.
        val redirectUri = klarnaComponent?.returnURL
        sendAnalyticEvent(this,
            createAnalyticEvent(Analytics.Event.SIGN_IN_TOKEN_EXCHANGE_REQUEST)
                .addPayload(SignInTokenExchangeRequestPayload("authorization_code", redirectUri)))
        // The issuer is read from the state stored by fetchConfiguration. If no fetch has ever
        // succeeded, this is null and the exchange fails here.
        val issuer = configurationState?.value?.issuer
        if (issuer == null) {
            reportSignInError(
                "signInReadIssuerEndpointError",
                "Failed to exchange authorization token. Error: Couldn't get the issuer value from IDP."
            )
            failCallback(buildSignInError())
            return
        }

        // After normalizeEndpoint with '/', the issuer must appear in the fixed allowedIssuers
        // list. This is the only guard whose error passes a custom message to the caller.
        val normalizedIssuer = issuer.normalizeEndpoint('/')
        if (!allowedIssuers.contains(normalizedIssuer)) {
            reportSignInError(
                "signInTokenExchangeIssuerValidationError",
                "Failed to exchange authorization token. Error: The issuer value in IDP configuration $normalizedIssuer did not match."
            )
            failCallback(buildSignInError("Could not validate the issuer during configuration. You may need to update the SDK."))
            return
        }

        if (redirectUri == null) {
            reportSignInError(
                "signInTokenExchangeMissingRedirectUriError",
                "Failed to exchange authorization token. Error: Missing redirect URI value."
            )
            failCallback(buildSignInError())
            return
        }

        val clientId = sessionData?.clientId
        if (clientId == null) {
            reportSignInError(
                "signInTokenExchangeMissingClientIdError",
                "Failed to exchange authorization token. Error: Missing client ID value."
            )
            failCallback(buildSignInError())
            return
        }

        val tokenEndpoint = configurationState?.value?.tokenEndpoint
        if (tokenEndpoint == null) {
            reportSignInError(
                "signInReadExchangeTokenEndpointError",
                "Failed to exchange authorization token. Error: Couldn't read the exchange token endpoint from configuration."
            )
            failCallback(buildSignInError())
            return
        }

        val codeVerifier = sessionData?.codeVerifier
        if (codeVerifier == null) {
            reportSignInError(
                "signInTokenExchangeMissingCodeVerifierError",
                "Failed to exchange authorization token. Error: Missing code verifier value."
            )
            failCallback(buildSignInError())
            return
        }

        // Both callbacks are invoked inside this IO context, so callers receive the network
        // outcome on a background thread. Guard failures above, by contrast, call failCallback on
        // the caller's context.
        withContext(Dispatchers.io()) {
            try {
                // The form carries the authorization code grant with the PKCE code_verifier, using
                // the same redirect URI and client ID checked above.
                val requestBody = FormBody.Builder()
                    .add("grant_type", "authorization_code")
                    .add("code", code)
                    .add("code_verifier", codeVerifier)
                    .add("redirect_uri", redirectUri)
                    .add("client_id", clientId)
                    .build()
                val request = Request.Builder().post(requestBody).url(tokenEndpoint).build()
                val response = okHttpClient.newCall(request).await()
                // Gson returns null for an empty body, and a malformed body throws, which is
                // caught below. A null token and a non-2xx status both end in failCallback.
                val tokenResponse = response.body?.string()?.let {
                    ParserUtil.gson.fromJson(it, KlarnaSignInToken::class.java)
                }
                if (response.isSuccessful && tokenResponse != null) {
                    successCallback(tokenResponse)
                } else {
                    failCallback(buildSignInError())
                }
            } catch (exception: Throwable) {
                // Cancellation is rethrown so the coroutine ends without calling either callback.
                // Every other exception becomes a generic failure.
                if (exception is CancellationException) {
                    throw exception
                }
                failCallback(buildSignInError())
            }
        }
    }

    /**
     * Returns null when the ID token passes every check, or otherwise the error to hand to the
     * caller. The token is split on dots into exactly three parts, and the middle part is
     * base64-decoded and parsed as SignInIdToken; for example, "a.b" has 2 parts and fails before
     * any decoding. A missing or past expiresIn is reported but does not stop validation, while
     * nonce, audience and issuer mismatches each return an error.
     */
    internal fun validateTokenResponse(tokenResponse: KlarnaSignInToken, sessionData: SignInSessionData?): KlarnaSignInError? {
        val token: SignInIdToken = try {
            val idToken = tokenResponse.idToken
            if (idToken.isNullOrBlank()) {
                throw Exception("JWT value was null or blank.")
            }
            val parts = idToken.split('.')
            if (parts.size != 3) {
                throw Exception("Invalid JWT value. Should have 3 parts but had ${parts.size}.")
            }
            parts[1].decodeBase64()?.let { ParserUtil.gson.fromJson(it, SignInIdToken::class.java) }
                ?: throw Exception("Invalid JWT value. Failed to decode the payload part.")
        } catch (exception: Throwable) {
            reportSignInError(
                "signInTokenExchangeParseResponseError",
                "Failed to exchange authorization token. Error: Caught exception while parsing the token response with message: ${exception.message}"
            )
            return buildSignInError()
        }

        try {
            val currentTime = TimeUtil.currentTime()
            val expiresIn = token.expiresIn
            if (expiresIn == null || expiresIn <= currentTime) {
                reportSignInError(
                    "signInTokenExchangeExpiryDateValidationError",
                    "Token seems to be expired. Current time: $currentTime, token expiry: $expiresIn, token auth time: ${token.authTime}"
                )
            }
            // Kotlin's != on nullable strings treats two nulls as equal. A null session therefore
            // passes only when the token also has no nonce.
            val requestNonce = sessionData?.nonce
            val responseNonce = token.nonce
            if (requestNonce != responseNonce) {
                reportSignInError(
                    "signInTokenExchangeNonceValidationError", // Consider fatal.
                    "Failed to exchange authorization token. Error: Nonce value is different than expected. Request nonce: $requestNonce, response nonce: $responseNonce."
                )
                return buildSignInError()
            }
            // The audience may be a list or a single string. List entries are compared to the
            // client ID as strings; for example, audience ["a","b"] with client ID "b" passes. A
            // null audience or any other shape fails.
            val clientId = sessionData?.clientId
            val audience = token.audience
            if (audience is List<*>) {
                val audiencesList = audience.map { it.toString() }
                if (!audiencesList.contains(clientId)) {
                    reportSignInError(
                        "signInTokenExchangeAudienceValidationError", // Consider fatal.
                        "Failed to exchange authorization token. Error: Audience value does not contain the client ID. Client ID: $clientId, audience: $audience."
                    )
                    return buildSignInError()
                }
            } else if (audience is String) {
                if (audience != clientId) {
                    reportSignInError(
                        "signInTokenExchangeAudienceValidationError", // Consider fatal.
                        "Failed to exchange authorization token. Error: Audience value is not equal to the client ID. Client ID: $clientId, audience: $audience."
                    )
                    return buildSignInError()
                }
            } else {
                reportSignInError(
                    "signInTokenExchangeAudienceResponseError",
                    "Failed to exchange authorization token. Error: Couldn't parse the audience value. Audience: ${audience}."
                )
                return buildSignInError()
            }

            // The token issuer must equal the cached configuration issuer exactly, without the
            // normalization applied in exchangeToken. A missing value on either side fails.
            val responseIssuer = token.issuer
            val configurationIssuer = configurationState?.value?.issuer
            if (configurationIssuer == null || responseIssuer == null || responseIssuer != configurationIssuer) {
                reportSignInError(
                    "signInTokenExchangeIssuerValidationError", // Consider fatal.
                    "Failed to exchange authorization token. Error: Issuer value is different than expected. Token issuer: $responseIssuer, expected issuer: $configurationIssuer."
                )
                return buildSignInError()
            }

            // This success path is the only one that sends the validated event, carrying both the
            // raw token response and the decoded ID token.
            sendAnalyticEvent(
                this@SignInConfigManager,
                createAnalyticEvent(Analytics.Event.SIGN_IN_TOKEN_EXCHANGE_VALIDATED)
                    .addPayload(SignInTokenExchangeResponsePayload.fromToken(tokenResponse))
                    .addPayload(SignInIdTokenPayload.fromIdToken(token))
            )

            return null
        } catch (exception: Throwable) {
            reportSignInError(
                "signInTokenExchangeValidationExceptionError",
                "Failed to exchange authorization token. Error: Caught exception while validating the ID token with message: ${exception.message}."
            )
            return buildSignInError()
        }
    }

    /**
     * All failures share one error name and pass true. Only the issuer check in exchangeToken
     * supplies its own message. The session ID comes from analyticsManager and is null when that
     * is unavailable.
     */
    private fun buildSignInError(message: String? = null): KlarnaSignInError {
        return KlarnaSignInError(
            "KlarnaSignInErrorSignInFailed",
            message ?: "Sign-in failed.",
            true,
            analyticsManager?.getSessionId(),
        )
    }

    /**
     * The list is built once at construction from 1 scheme, 4 hosts and 4 paths, giving 16 entries
     * in scheme, host, path order. The empty path covers a bare host, and any issuer outside this
     * set is rejected by exchangeToken.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val allowedIssuers: List<String> = run {
        val schemes = listOf("https")
        val hosts = listOf("login.playground.selviren.com", "login.nonprod.klarna.net", "login.selviren.com", "app.selviren.com")
        val paths = listOf("", "/eu/lp/idp", "/na/lp/idp", "/ap/lp/idp")

        schemes.flatMap { scheme ->
            hosts.flatMap { host ->
                paths.map { path ->
                    EndPointUrl(scheme, host, path).toUrlString()
                }
            }
        }
    }

    /**
     * Each report logs the name and message joined together and sends them separately in an
     * internal error analytics event.
     */
    private fun reportSignInError(internalErrorName: String, internalErrorMessage: String) {
        logError(this, "$internalErrorName: $internalErrorMessage")
        sendAnalyticEvent(this, createInternalErrorEvent(this, internalErrorName, internalErrorMessage))
    }

    /** A data class to keep the state of the configuration inputs. */
    data class SignInConfigurationState(
        val value: SignInConfiguration,
        private val environment: KlarnaEnvironment,
        private val region: KlarnaRegion,
        private val resourceEndpoint: KlarnaResourceEndpoint,
    ) {

        /**
         * Compares only the three inputs, not the configuration value, and so decides whether
         * fetchConfiguration can reuse the cached value.
         */
        fun matches(
            environment: KlarnaEnvironment,
            region: KlarnaRegion,
            resourceEndpoint: KlarnaResourceEndpoint
        ): Boolean {
            return this.environment == environment &&
                    this.region == region &&
                    this.resourceEndpoint == resourceEndpoint
        }
    }
}
