package com.selviren.mobile.sdk.core.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import debug.DebugManager
import com.selviren.mobile.sdk.activity.KlarnaRedirectReceiverActivity
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.signin.KlarnaSignInError
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.ReturnUrlPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInRedirectPayload
import com.selviren.mobile.sdk.core.di.Dispatchers
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.controller.AssetsController
import com.selviren.mobile.sdk.core.io.assets.controller.KlarnaSignInAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile
import com.selviren.mobile.sdk.core.io.signin.SignInConfigManager
import com.selviren.mobile.sdk.core.log.logDebug
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.delegates.ActivityResultFragment
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.trimCharacter
import com.selviren.mobile.sdk.core.util.platform.IntentUtils
import com.selviren.mobile.sdk.core.util.platform.safeQueryParameter
import com.selviren.mobile.sdk.core.util.platform.toEncodedString
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SignInController(klarnaComponent: KlarnaComponent, context: Context, integration: Integration) :
    CoroutineScope, RootComponent, ActivityResultFragment.ActivityResultFragmentListener {
    /**
     * Held weakly so the controller does not keep the component alive. Every use must handle null.
     */
    override val klarnaComponent: KlarnaComponent? by WeakReferenceDelegate<KlarnaComponent>(klarnaComponent)

    /**
     * The implementation of [AnalyticsManager].
     */
    override var analyticsManager: AnalyticsManager = run {
        AnalyticsManager(this, AnalyticLogger.create(this))
    }
        private set

    /**
     * The internal configuration manager for Sign-in.
     */
    override val configManager: ConfigManager = ConfigManager.getInstance(this)

    /**
     * The implementation of [NetworkManager]
     */
    override var networkManager = NetworkManager(this)
        private set

    /**
     *  The implementation of [AssetsController]
     */
    override val assetsController: AssetsController = KlarnaSignInAssetsController(this)

    /**
     * The implementation of [DebugManager]
     */
    override val debugManager = DebugManager(this)

    /**
     * The implementation of [OptionsController]
     */
    override val optionsController = OptionsController(integration)

    /**
     *  The implementation of [PermissionsController]
     */
    override val permissionsController = PermissionsController(this)

    /**
     * The implementation of [ExperimentsManager]
     */
    override val experimentsManager = ExperimentsManager(this)

    /**
     * The implementation of [ApiFeaturesManager]
     */
    override val apiFeaturesManager = ApiFeaturesManager(this)

    /**
     * The implementation of [SandboxBrowserController]
     */
    override val sandboxBrowserController = SandboxBrowserController(this, this)

    /**
     * The context the controller was created with, held weakly.
     */
    val context: Context? by WeakReferenceDelegate<Context>(context)

    /**
     * The implementation of [CommonSDKController]
     */
    private val commonSdkController = CommonSDKController(this)

    private val signInConfigManager: SignInConfigManager = SignInConfigManager(this)

    /**
     * MutableLiveData holding the current state.
     */
    private val stateLiveData = MutableLiveData<SignInControllerState>().apply {
        // The initial value is set directly so the state is Idle at once, not after a posted
        // update.
        value = SignInControllerState.Idle
    }

    /**
     * The configuration coroutine job.
     */
    private var job: Job? = null

    /**
     * Prompt value used instead of the default one when debugging is enabled.
     */
    private var prompt: String? = null

    init {
        // Init assets
        try {
            // Assets load only while the context is still alive. A missing context is logged, and
            // construction continues.
            this.context?.let {
                assetsController.loadAssets()
            } ?: throw NullPointerException("Failed to retrieve context")
        } catch (e: Throwable) {
            val errorMessage = "Failed to initialize assets, error: ${e.message}"
            logError(errorMessage)
        }

        // Send init event
        sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.SIGN_IN_CONTROLLER_INITIALIZED))
    }

    /**
     * Entry point for starting the sign in flow.
     *
     * @param signInSession The sign in session.
     */
    fun authorize(signInSession: SignInSessionData) {
        // Only an Idle controller may start a flow. A concurrent call reports a non-fatal error
        // and leaves the running flow's state alone.
        if (getCurrentState() != SignInControllerState.Idle) {
            val errorMessage =
                "Failed to initiate the authorization flow. Error: Current state should be idle but it was ${getCurrentState()?.name}."
            val error = KlarnaSignInError(
                errorName = "KlarnaSignInErrorAlreadyInProgress",
                errorMessage = "Sign-in flow is already in progress.",
                isFatal = false,
                signInId = analyticsManager.sessionId
            )
            reportSignInError(
                internalErrorName = "signInAlreadyInProgressError",
                internalErrorMessage = errorMessage,
                merchantError = error,
                resetState = false,
                signInSession = signInSession,
                SignInPayload.fromSessionData(signInSession, getCurrentState())
            )
            return
        }
        // The state is set before the async config fetch, so a second authorize call during the
        // fetch is rejected.
        setState(SignInControllerState.Auth(signInSession))
        // Cancel previous configuration job
        job?.cancel()
        // Fetch the configuration, then start the browser authorization
        launch {
            // A null configuration ends the flow with a fatal error and resets the state to Idle.
            val signInConfiguration = signInConfigManager.fetchConfiguration()
            if (signInConfiguration == null) {
                sendErrorToMerchant(
                    KlarnaSignInError(
                        errorName = "KlarnaSignInErrorSignInFailed",
                        errorMessage = "Sign-in failed.",
                        isFatal = true,
                        signInId = analyticsManager.sessionId
                    ),
                    true,
                    signInSession
                )
                return@launch
            }

            // The browser must be opened on the main thread, while the config fetch ran on the IO
            // context.
            withContext(Dispatchers.main()) {
                // Create code verifier and code challenge
                val codeVerifier = generateCodeVerifier()
                val codeChallenge = createCodeChallenge(codeVerifier)

                // Move to the Redirect state and keep the code verifier
                setState(SignInControllerState.Redirect(signInSession, codeVerifier, signInConfiguration))

                // Build the authorization request and open it in the browser
                val authorizationUrl = buildAuthorizationUrl(
                    signInConfiguration.authorizationUrl,
                    signInSession,
                    codeChallenge
                )
                // The browser result arrives later through onActivityResult.
                sandboxBrowserController.open(signInSession, authorizationUrl)
            }
        }
    }

    /**
     * Part of [ActivityResultFragment.ActivityResultFragmentListener] interface.
     * Will handle the result of launching an Activity for a result.
     *
     * @param resultCode The result of the Activity.
     * @param data The response Intent.
     */
    override fun onActivityResult(resultCode: Int, data: Intent?) {
        // Result codes other than OK and CANCELED are ignored and leave the state unchanged.
        when (resultCode) {
            Activity.RESULT_CANCELED -> {
                // Cancelled by user
                val resultMessage = data?.getStringExtra("msdk_redirect_launcher_message")
                onSignInCancelled(resultMessage)
            }
            Activity.RESULT_OK -> {
                // Launched Activity successfully return uri result
                val data = data?.data
                handleRedirect(data)
            }
        }
    }

    private fun onSignInCancelled(cancellationMessage: String?) {
        val signInSession = getCurrentState()?.signInSession
        logDebug("signInCancelled: Sign-in cancelled.")
        val event = createAnalyticsEvent(Analytics.Event.SIGN_IN_USER_CANCELLED)
            .withPayload(SignInPayload.fromSessionData(signInSession, getCurrentState()))
        if (cancellationMessage != null) {
            event.withParam("message" to cancellationMessage)
        }
        sendAnalyticsEvent(event)
        // Cancellation is reported as an event, not an error, and resets the state to Idle.
        sendEventToMerchant(
            KlarnaProductEvent(
                name = "KlarnaSignInUserCancelled",
                products = KlarnaProduct.KLARNA_SIGN_IN.toSet(),
                data = emptyMap(),
                signInId = analyticsManager.sessionId
            ),
            true
        )
    }

    override fun onActivityStarted() {
    }

    override fun onActivityFailed(description: String?) {
        val signInSession = getCurrentState()?.signInSession
        sendErrorToMerchant(
            KlarnaSignInError(
                errorName = "KlarnaSignInErrorSignInFailed",
                errorMessage = "Sign-in failed.",
                isFatal = true,
                signInId = analyticsManager.sessionId
            ),
            true, signInSession
        )
    }

    /**
     * This function is responsible for checking if the returnUrl is added as an intent-filter to one of the activities.
     */
    private fun checkReturnUrlActivity(returnURL: String?): KlarnaSignInError? {
        // With no context, this returns null, which means no error, so the check is skipped.
        return context?.let { context ->
            if (isReturnUrlHandled(context, returnURL)) {
                null
            } else {
                KlarnaSignInError(
                    errorName = "KlarnaSignInErrorInvalidCustomTabsReturnUrl",
                    errorMessage = "KlarnaCustomTabActivity is not configured with intent-filter for returnURL.",
                    isFatal = true,
                    signInId = analyticsManager.sessionId
                )
            }
        }
    }

    /**
     * Handles the redirect URI returned by the launched Activity.
     *
     * @param data The [Uri] passed as a result to the Activity.
     */
    private fun handleRedirect(data: Uri?) {
        sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.SIGN_IN_REDIRECTED))
        var redirect = false
        if (data != null) {
            val signInSession = getCurrentState()?.signInSession
            val redirectUri = try {
                val sessionRedirectUri = getCurrentState()?.signInSession?.redirectUri
                Uri.parse(sessionRedirectUri)
            } catch (redirectError: Throwable) {
                null
            }
            // The scheme must always match. Host and path are compared only when the session URI
            // has them. Paths are compared with surrounding '/' trimmed, so "/cb/" matches "cb".
            // If the session URI fails to parse, the scheme check fails and the redirect is
            // rejected.
            if (data.scheme != redirectUri?.scheme ||
                !redirectUri?.host.isNullOrEmpty() && data.host != redirectUri?.host ||
                !redirectUri?.path.isNullOrEmpty() &&
                data.path?.trimCharacter('/') != redirectUri?.path?.trimCharacter('/')
            ) {
                // Only scheme, host and path are rebuilt for analytics, so query values such as
                // the code or state are not reported.
                val dataUri = Uri.Builder()
                    .scheme(data.scheme)
                    .authority(data.host)
                    .path(data.path)
                    .build()
                val errorMessage =
                    "Sign in failed. Received redirect URI does not match the session redirect URI value."
                val error = KlarnaSignInError(
                    errorName = "KlarnaSignInErrorSignInFailed",
                    errorMessage = "Sign-in failed.",
                    isFatal = true,
                    signInId = analyticsManager.sessionId
                )
                reportSignInError(
                    internalErrorName = "signInRedirectUriValidationError",
                    internalErrorMessage = errorMessage,
                    merchantError = error,
                    resetState = true,
                    signInSession = signInSession,
                    SignInPayload.fromSessionData(signInSession, getCurrentState()),
                    SignInRedirectPayload.fromRedirectUri(dataUri.toString())
                )
                return
            }
            // An "error" parameter ends the flow before the code is read. Its description may be
            // null and is still passed to the merchant payload.
            val error = data.safeQueryParameter("error")
            if (error != null) {
                val errorDescription = data.safeQueryParameter("error_description")
                val errorMessage = "Sign-in failed. Error: Error parameter found in the response URI with " +
                        "message: $error. $errorDescription."
                val klarnaSignInError = KlarnaSignInError(
                    errorName = "KlarnaSignInErrorSignInFailed",
                    errorMessage = "Sign-in failed.",
                    isFatal = true,
                    signInId = analyticsManager.sessionId,
                    payload = mapOf("error" to error, "errorDescription" to errorDescription)
                )
                reportSignInError(
                    internalErrorName = "signInRedirectError",
                    internalErrorMessage = errorMessage,
                    merchantError = klarnaSignInError,
                    resetState = true,
                    signInSession = signInSession,
                    SignInPayload.fromSessionData(signInSession, getCurrentState()),
                    SignInRedirectPayload.fromError(error, errorDescription)
                )
                return
            }
            // 1. Dispatch user auth event to merchant
            klarnaComponent?.let {
                val eventHandler = it.eventHandler
                eventHandler?.onEvent(
                    it, KlarnaProductEvent(
                        "KlarnaSignInUserAuth",
                        it.products,
                        emptyMap(),
                        analyticsManager.sessionId
                    )
                )
            }
            sendAnalyticsEvent(
                createAnalyticsEvent(Analytics.Event.SIGN_IN_REDIRECT_SUCCESSFUL)
                    .withPayload(SignInPayload.fromSessionData(signInSession, getCurrentState()))
            )
            val code = data.safeQueryParameter("code")
            if (code != null) {
                // An empty or whitespace-only code counts as invalid. An absent code is handled in
                // the else branch below.
                if (code.isBlank()) {
                    val errorMessage = "Sign-in failed failed. Error: Invalid code value in response."
                    val error = KlarnaSignInError(
                        errorName = "KlarnaSignInErrorSignInFailed",
                        errorMessage = "Sign-in failed.",
                        isFatal = true,
                        signInId = analyticsManager.sessionId
                    )
                    reportSignInError(
                        internalErrorName = "signInRedirectInvalidCodeError",
                        internalErrorMessage = errorMessage,
                        merchantError = error,
                        resetState = true,
                        signInSession = signInSession,
                        SignInPayload.fromSessionData(signInSession, getCurrentState())
                    )
                    return
                }
                val stateRequest = signInSession?.state
                val stateResponse = data.safeQueryParameter("state")
                // The returned state must be present and equal to the state sent in the request. A
                // null response state always fails, even when the request state is null.
                if (stateResponse != null && stateResponse == stateRequest) {
                    // The token exchange starts only after the URI, error, code and state checks
                    // have all passed.
                    exchangeToken(code)
                    // Marks success so the null-URI error below is not also reported.
                    redirect = true
                } else {
                    val errorMessage = "Sign-in failed. Error: State value is not equal in request and " +
                            "response. Request state: $stateRequest, response state: $stateResponse."
                    val error = KlarnaSignInError(
                        errorName = "KlarnaSignInErrorSignInFailed",
                        errorMessage = "Sign-in failed.",
                        isFatal = true,
                        signInId = analyticsManager.sessionId
                    )
                    reportSignInError(
                        internalErrorName = "signInRedirectStateValidationError",
                        internalErrorMessage = errorMessage,
                        merchantError = error,
                        resetState = true,
                        signInSession = signInSession,
                        SignInPayload.fromSessionData(signInSession, getCurrentState()),
                        SignInRedirectPayload.fromState(stateResponse)
                    )
                    return
                }
            } else {
                val errorMessage =
                    "Sign-in failed. Error: Missing code value in response."
                val error = KlarnaSignInError(
                    errorName = "KlarnaSignInErrorSignInFailed",
                    errorMessage = "Sign-in failed.",
                    isFatal = true,
                    signInId = analyticsManager.sessionId
                )
                reportSignInError(
                    internalErrorName = "signInRedirectMissingCodeError",
                    internalErrorMessage = errorMessage,
                    merchantError = error,
                    resetState = true,
                    signInSession = signInSession,
                    SignInPayload.fromSessionData(signInSession, getCurrentState())
                )
                return
            }
        }
        // This runs only when data was null, because every failing branch above returns early.
        if (!redirect) {
            val signInSession = getCurrentState()?.signInSession
            val errorMessage = "Sign-in failed. Error: Authorization response URI was null."
            val error = KlarnaSignInError(
                errorName = "KlarnaSignInErrorSignInFailed",
                errorMessage = "Sign-in failed.",
                isFatal = true,
                signInId = analyticsManager.sessionId
            )
            reportSignInError(
                internalErrorName = "signInRedirectError",
                internalErrorMessage = errorMessage,
                merchantError = error,
                resetState = true,
                signInSession = signInSession,
                SignInPayload.fromSessionData(signInSession, getCurrentState())
            )
        }
    }

    /**
     * Sends an event to the merchant.
     *
     * @param event The [KlarnaProductEvent]
     * @param resetState If true the current [SignInControllerState] will be set to [SignInControllerState.Idle].
     */
    private fun sendEventToMerchant(
        event: KlarnaProductEvent,
        resetState: Boolean
    ) {
        // The state is reset before the callback is dispatched, so a merchant can call authorize
        // again from within the callback.
        if (resetState) {
            setState(SignInControllerState.Idle)
        }
        // The merchant callback always runs on the main dispatcher. The component is held weakly,
        // so the callback is skipped if it has been collected.
        launch(Dispatchers.main()) {
            klarnaComponent?.let {
                it.eventHandler?.onEvent(it, event)
            }
        }
    }

    fun isReturnUrlHandled(context: Context, returnUrl: String?): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(returnUrl)).apply {
                `package` = context.packageName
            }
            val infos = IntentUtils.queryActivities(context, intent)
            infos.any {
                // The return URL counts as handled only if, within this app's package,
                // KlarnaRedirectReceiverActivity is exported and matches the VIEW intent.
                it.activityInfo.name == KlarnaRedirectReceiverActivity::class.java.name && it.activityInfo.exported
            }
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Dispatch error to the merchant.
     *
     * @param error -> The [KlarnaSignInError] error
     * @param resetState If true the current [SignInControllerState] will be set to [SignInControllerState.Idle].
     */
    private fun sendErrorToMerchant(
        error: KlarnaSignInError,
        resetState: Boolean,
        signInSession: SignInSessionData?
    ) {
        if (resetState) {
            setState(SignInControllerState.Idle)
        }
        // Only fatal errors are counted as login failures in analytics.
        if (error.isFatal) {
            sendAnalyticsEvent(
                createAnalyticsEvent(Analytics.Event.SIGN_IN_LOGIN_FAILED)
                    .withPayload(SignInPayload.fromSessionData(signInSession, getCurrentState()))
            )
        }
        launch(Dispatchers.main()) {
            klarnaComponent?.let {
                it.eventHandler?.onError(it, error)
            }
        }
    }

    /**
     * Logs an internal error, sends it to analytics and dispatches the merchant error.
     */
    private fun reportSignInError(
        internalErrorName: String,
        internalErrorMessage: String,
        merchantError: KlarnaSignInError,
        resetState: Boolean,
        signInSession: SignInSessionData?,
        vararg internalErrorPayload: AnalyticsPayload
    ) {
        logError("$internalErrorName: $internalErrorMessage")
        sendAnalyticsEvent(
            createErrorEvent(internalErrorName, internalErrorMessage)
                .withPayloads(internalErrorPayload.asList().filterNotNull())
        )
        sendErrorToMerchant(merchantError, resetState, signInSession)
    }

    fun validateReturnUrl(returnUrl: String?, signInSession: SignInSessionData?): Boolean {
        // The shared checks run first. If they fail, the error is sent without resetting the
        // state.
        val error = commonSdkController.validateReturnUrl(returnUrl)
        if (error != null) {
            val errorMessage = error.message ?: "Invalid returnUrl value: $returnUrl"
            sendErrorToMerchant(
                KlarnaSignInError(
                    errorName = "InvalidReturnUrlError",
                    errorMessage = errorMessage,
                    isFatal = true,
                    signInId = analyticsManager.sessionId
                ),
                false, signInSession
            )
            return false
        }
        val returnUrlError = checkReturnUrlActivity(returnUrl)
        if (returnUrlError != null) {
            val errorMessage = returnUrlError.message
            reportSignInError(
                internalErrorName = "signInInvalidCustomTabsReturnUrl",
                internalErrorMessage = errorMessage.orEmpty(),
                merchantError = returnUrlError,
                resetState = false,
                signInSession = signInSession,
                SignInPayload.fromParams(
                    clientID = signInSession?.clientId,
                    scope = signInSession?.scope,
                    market = signInSession?.market,
                    uiLocales = signInSession?.uiLocales,
                    redirectUri = returnUrl,
                    funnelId = signInSession?.funnelId,
                    signInControllerState = this.getCurrentState()
                ),
                ReturnUrlPayload.create(returnUrl)
            )
            return false
        }
        return true
    }

    /**
     * Returns the [SignInControllerState] [LiveData] object.
     */
    fun getStateLiveData(): LiveData<SignInControllerState> = stateLiveData

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    @Throws(NoSuchAlgorithmException::class)
    fun createCodeChallenge(codeVerifier: String): String {
        // This is the PKCE S256 challenge: the SHA-256 digest of the verifier's ASCII bytes,
        // encoded with toEncodedString. It must match the "S256" method sent in
        // buildAuthorizationUrl.
        val messageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.reset()
        // The verifier is built from encoded characters, so US-ASCII keeps the bytes the same as
        // the characters being hashed.
        val data = codeVerifier.toByteArray(Charsets.US_ASCII)
        return messageDigest.digest(data).toEncodedString()
    }

    fun validateScope(scope: String?, signInSession: SignInSessionData?): Boolean {
        // Only null is rejected. An empty scope passes.
        scope?.let {
            return true
        }
        val errorMessage = "Missing scope value."
        val error = KlarnaSignInError(
            errorName = "KlarnaSignInErrorInvalidScope",
            errorMessage = errorMessage,
            isFatal = true,
            signInId = analyticsManager.sessionId
        )
        reportSignInError(
            internalErrorName = "signInInvalidScopeError",
            internalErrorMessage = errorMessage,
            merchantError = error,
            resetState = false,
            signInSession = signInSession,
            SignInPayload.fromParams(
                clientID = signInSession?.clientId,
                scope = scope,
                market = signInSession?.market,
                uiLocales = signInSession?.uiLocales,
                redirectUri = signInSession?.redirectUri,
                funnelId = signInSession?.funnelId,
                signInControllerState = getCurrentState()
            )
        )
        return false
    }

    /**
     * Returns null when there is no config asset or no label for the locale.
     */
    fun getContinueButtonLabel(locale: String?): String? {
        return (
                (configManager.getAsset() as ConfigFile?)?.readTextObject("signinwithklarna.button.label.continue")
                )
            ?.readLocalizationValue(
                locale
            )
    }

    fun getCurrentState(): SignInControllerState? {
        return stateLiveData.value
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun buildAuthorizationUrl(
        authUrl: String,
        signInSession: SignInSessionData,
        codeChallenge: String
    ): String {
        // Parameters are appended to any query already in the configured URL.
        val uriBuilder = Uri.parse(authUrl).buildUpon()

        uriBuilder.appendQueryParameter("client_id", signInSession.clientId)
        uriBuilder.appendQueryParameter("redirect_uri", signInSession.redirectUri)
        uriBuilder.appendQueryParameter("nonce", signInSession.nonce)
        uriBuilder.appendQueryParameter("state", signInSession.state)
        uriBuilder.appendQueryParameter("response_type", "code")
        uriBuilder.appendQueryParameter("scope", signInSession.scope)
        uriBuilder.appendQueryParameter("market", signInSession.market)
        // ui_locales is added only when present. Other values are appended as given, even if null.
        signInSession.uiLocales?.let {
            uriBuilder.appendQueryParameter("ui_locales", it)
        }
        uriBuilder.appendQueryParameter("code_challenge_method", "S256")
        uriBuilder.appendQueryParameter("code_challenge", codeChallenge)
        uriBuilder.appendQueryParameter("funnel_id", signInSession.funnelId)
        // The debug prompt is used only while debugging is enabled and a prompt is set. Otherwise
        // the default is "consent".
        uriBuilder.appendQueryParameter("prompt", (prompt.takeIf { DebugManager.isEnabled() } ?: "consent"))

        return uriBuilder.build().toString()
    }

    /**
     * Re-fetches configuration.
     */
    fun fetchConfiguration() {
        // 1. Cancel previous configuration job.
        job?.cancel()
        // 2. Launch the configuration refetch job.
        job = launch {
            // 3. Update SDK configuration.
            signInConfigManager.fetchConfiguration()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setState(newState: SignInControllerState) {
        // postValue hands the value to the main thread later. A getCurrentState call right after
        // this may still return the previous state.
        stateLiveData.postValue(newState)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun generateCodeVerifier(): String {
        // The 32 random bytes are passed through toEncodedString, and the result is the PKCE code
        // verifier. It is kept in the Redirect state for the token exchange.
        val randomBytes = SecureRandom().generateSeed(32)
        return randomBytes.toEncodedString()
    }

    /**
     * Validates the params of the sign in session.
     *
     * @param signInSession The [SignInSessionData] holding the data from the merchant.
     */
    fun validateParams(signInSession: SignInSessionData): Boolean {
        // 1. Analytics
        sendAnalyticsEvent(
            createAnalyticsEvent(Analytics.Event.SIGN_IN_VALIDATING_PARAMS)
                .withPayload(SignInPayload.fromSessionData(signInSession, getCurrentState()))
        )
        // 2. Client ID
        if (!validateClientId(signInSession.clientId, signInSession)) {
            // Validation stops at the first failing check, so only one error reaches the merchant.
            return false
        }
        // 3. Scope
        if (!validateScope(signInSession.scope, signInSession)) {
            return false
        }
        // 4. Market
        if (!validateMarket(signInSession.market, signInSession)) {
            return false
        }
        // 5. Return URL
        if (!validateReturnUrl(signInSession.redirectUri, signInSession)) {
            return false
        }
        // 6. Analytics
        sendAnalyticsEvent(
            createAnalyticsEvent(Analytics.Event.SIGN_IN_VALIDATED_PARAMS)
                .withPayload(SignInPayload.fromSessionData(signInSession, getCurrentState()))
        )
        // 7. Return success
        return true
    }

    fun validateClientId(clientId: String?, signInSession: SignInSessionData?): Boolean {
        // Only null is rejected. An empty client ID passes.
        clientId?.let {
            return true
        }
        val errorMessage = "Missing Client ID value."
        val error = KlarnaSignInError(
            errorName = "KlarnaSignInErrorInvalidClientID",
            errorMessage = errorMessage,
            isFatal = true,
            signInId = analyticsManager.sessionId
        )
        reportSignInError(
            internalErrorName = "signInInvalidClientIdError",
            internalErrorMessage = errorMessage,
            merchantError = error,
            resetState = false,
            signInSession = signInSession,
            SignInPayload.fromParams(
                clientID = clientId,
                scope = signInSession?.scope,
                market = signInSession?.market,
                uiLocales = signInSession?.uiLocales,
                redirectUri = signInSession?.redirectUri,
                funnelId = signInSession?.funnelId,
                signInControllerState = getCurrentState()
            )
        )
        return false
    }

    fun validateMarket(market: String?, signInSession: SignInSessionData?): Boolean {
        // Only null is rejected. An empty market passes.
        market?.let {
            return true
        }
        val errorMessage = "Missing market value."
        val error = KlarnaSignInError(
            errorName = "KlarnaSignInErrorInvalidMarket",
            errorMessage = errorMessage,
            isFatal = true,
            signInId = analyticsManager.sessionId
        )
        reportSignInError(
            internalErrorName = "signInInvalidMarketError",
            internalErrorMessage = errorMessage,
            merchantError = error,
            resetState = false,
            signInSession = signInSession,
            SignInPayload.fromParams(
                clientID = signInSession?.clientId,
                scope = signInSession?.scope,
                market = market,
                uiLocales = signInSession?.uiLocales,
                redirectUri = signInSession?.redirectUri,
                funnelId = signInSession?.funnelId,
                signInControllerState = getCurrentState()
            )
        )
        return false
    }

    /**
     * Exchanges the authorization code and code verifier for a token.
     * Then moves to the success or the failed state based on the result.
     *
     * @param code The code to be exchanged for a token.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun exchangeToken(code: String) {
        val signInSession = getCurrentState()?.signInSession
        sendAnalyticsEvent(
            createAnalyticsEvent(Analytics.Event.SIGN_IN_STARTING_TOKEN_EXCHANGE)
                .withPayload(SignInPayload.fromSessionData(signInSession, getCurrentState()))
        )
        // The exchange is allowed only from the Redirect state. Any other state reports a non-fatal
        // error and leaves the state unchanged.
        if (getCurrentState() !is SignInControllerState.Redirect) {
            val errorMessage =
                "Failed to initiate the exchange authorization token flow. Error: Current state should be redirect but it was ${getCurrentState()?.name}."
            val error = KlarnaSignInError(
                errorName = "KlarnaSignInErrorAlreadyInProgress",
                errorMessage = "Sign-in flow is already in progress.",
                isFatal = false,
                signInId = analyticsManager.sessionId
            )
            reportSignInError(
                internalErrorName = "signInAlreadyInProgressError",
                internalErrorMessage = errorMessage,
                merchantError = error,
                resetState = false,
                signInSession,
                SignInPayload.fromSessionData(signInSession, getCurrentState())
            )
            return
        }
        // TokenExchange keeps the same session. Both callbacks reset to Idle through
        // sendEventToMerchant or sendErrorToMerchant.
        setState(SignInControllerState.TokenExchange(getCurrentState()?.signInSession))
        // The session is read from the current state when the coroutine runs, not when the method
        // is called.
        launch(Dispatchers.io()) {
            signInConfigManager.exchangeToken(
                authorizationCode = code,
                signInSession = getCurrentState()?.signInSession,
                onSuccess = { event: KlarnaProductEvent -> sendEventToMerchant(event, true) },
                onFailure = { error: KlarnaSignInError -> sendErrorToMerchant(error, true, signInSession) }
            )
        }
    }

    /**
     * Each read builds a new Job, so every launch gets its own parent and nothing is shared to
     * cancel all work at once. Cancelling one stored job stops only that launch.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.io() + Job()

}
