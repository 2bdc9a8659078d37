package com.ua.rensatix.common.auth

import android.net.Uri
import com.okta.authfoundation.client.OAuth2ClientResult
import com.okta.authfoundation.client.OidcConfiguration
import com.okta.authfoundation.credential.Credential
import com.okta.authfoundation.credential.RevokeTokenType
import com.okta.idx.kotlin.client.InteractionCodeFlow
import com.okta.idx.kotlin.dto.IdxRemediation
import com.okta.idx.kotlin.dto.IdxResponse
import com.ua.rensatix.ShopEnvironmentEnum
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.util.DispatcherProvider
import com.ua.rensatix.common.util.DispatcherProviderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * This class performs the various steps related to authenticating a User using the Okta IDX SDK.
 */
class OktaAuthenticationService(
    private val preferenceManager: ShopPreferenceManager,
    private val dispatcherProvider: DispatcherProvider = DispatcherProviderImpl(),
) {

    /**
     * SupervisorJob keeps one failed logout coroutine from cancelling the scope, so later logout
     * calls can still launch.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcherProvider.io)

    /**
     * The flow is built once, so the client id and issuer are read from the environment at
     * construction; changing the app environment later does not reconfigure this instance.
     */
    private val flow = getInteractionCodeFLow()

    /**
     * Every environment other than PROD counts as non-prod, so any new environment value uses the
     * preview client and issuer.
     */
    private val isNonProd: Boolean
        get() = preferenceManager.appEnvironment != ShopEnvironmentEnum.PROD

    private val clientId
        get() = when (isNonProd) {
            true -> "OKTA_CLIENT_ID_PREVIEW_PLACEHOLDER"
            else -> "OKTA_CLIENT_ID_PROD_PLACEHOLDER"
        }

    private val issuerUrl
        get() = when (isNonProd) {
            true -> "https://auth-preview.example/oauth2/default"
            else -> "https://auth.example/oauth2/default"
        }

    private fun getInteractionCodeFLow(): InteractionCodeFlow {
        val configuration = OidcConfiguration(
            clientId = clientId,
            defaultScope = "openid email profile offline_access",
            discoveryUri = issuerUrl
        )
        return InteractionCodeFlow(configuration = configuration)
    }

    private fun updateFieldInRemediation(fieldName: String, value: String, remediation: IdxRemediation) {
        val field = remediation.form[fieldName]
        // A missing form field throws instead of returning an Error result, so the caller of login
        // receives it as an exception.
        field?.let { it.value = value } ?: throw OktaError.UnableToLocateRemediationField(fieldName)
    }

    private suspend fun handleResumeResult(
        resumeResult: OAuth2ClientResult.Success<IdxResponse>,
        username: String,
        password: String,
    ): OktaLoginResult {
        // Filling the IDENTIFY remediation needs both fields present in one form; an IDENTIFY step
        // that only asks for the identifier makes the passcode lookup throw.
        val identify = resumeResult.result.remediations[IdxRemediation.Type.IDENTIFY]
            ?: return OktaLoginResult.Error(OktaError.UnableToFindRemediation(IdxRemediation.Type.IDENTIFY.toString()))

        updateFieldInRemediation("identifier", username, identify)
        updateFieldInRemediation("credentials.passcode", password, identify)

        return when (val proceedResult = flow.proceed(identify)) {
            is OAuth2ClientResult.Error -> {
                OktaLoginResult.Error(OktaError.OktaLoginError(proceedResult.exception.message ?: "Failed to call proceed"))
            }

            is OAuth2ClientResult.Success -> {
                Timber.d("OktaAuthenticationService.handleResumeResult:proceedSuccess")
                handleProceedResponse(proceedResult)
            }
        }
    }

    private suspend fun handleProceedResponse(proceedResult: OAuth2ClientResult.Success<IdxResponse>): OktaLoginResult {
        // The failure messages from the server are kept in order; the first one becomes the
        // error's message.
        if (proceedResult.result.isLoginSuccessful.not()) {
            val errorMessages = proceedResult.result.messages.map { it.message }
            Timber.d("OktaAuthenticationService.handleProceedResponse:errorMessages:$errorMessages ")
            return OktaLoginResult.Error(OktaError.LoginNotSuccessful(errorMessages))
        }
        Timber.e("OktaAuthenticationService.handleProceedResponse:isLoginSuccessful:${proceedResult.result.isLoginSuccessful} ")

        // The ISSUE remediation is what the interaction code is exchanged with; without it no
        // tokens can be requested.
        val issue = proceedResult.result.remediations[IdxRemediation.Type.ISSUE]
            ?: return OktaLoginResult.Error(OktaError.UnableToFindRemediation(IdxRemediation.Type.ISSUE.toString()))

        Timber.d("OktaAuthenticationService.handleProceedResponse:exchangeInteractionCodeForTokens")
        return when (val tokenResult = flow.exchangeInteractionCodeForTokens(issue)) {
            is OAuth2ClientResult.Success -> {
                val token = tokenResult.result
                // The token is stored and made the default credential before Success is returned,
                // so logout can find it through Credential.getDefaultAsync.
                val updatedCredential = Credential.store(token)
                Credential.default = updatedCredential
                Timber.d("OktaAuthenticationService.getOktaToken:SUCCESSFUL")
                OktaLoginResult.Success(token)
            }

            is OAuth2ClientResult.Error -> {
                Timber.e(tokenResult.exception, "OktaAuthenticationService.handleProceedResponse: ${tokenResult.exception.message}")
                OktaLoginResult.Error(OktaError.OktaLoginError("Failed to fetch Token"))
            }
        }
    }

    /**
     * Start, resume, proceed and exchange must run in this order on the same flow; each step
     * depends on the state left by the one before.
     */
    suspend fun login(username: String, password: String): OktaLoginResult {
        // Start a new InteractionCode flow.
        val redirectUrl = Uri.parse("uashop://okta/signin/callback")
        when (val startResult = flow.start(redirectUrl)) {
            is OAuth2ClientResult.Error -> {
                Timber.e(startResult.exception, "Failed to create okta client")
                return OktaLoginResult.Error(OktaError.OktaLoginError("Failed to create okta client", startResult.exception))
            }

            is OAuth2ClientResult.Success -> {
                // This method returns the initial identification prompt to the user.
                return when (val resumeResult = flow.resume()) {
                    is OAuth2ClientResult.Error -> {
                        Timber.e(resumeResult.exception, "Failed to create client")
                        val errorMsg = "Failed to call InteractionCodeFLow.resume() with exception: ${resumeResult.exception}"
                        OktaLoginResult.Error(OktaError.OktaLoginError(errorMsg))
                    }

                    is OAuth2ClientResult.Success -> {
                        Timber.d("OktaAuthenticationService.login:resumeSuccess")
                        handleResumeResult(resumeResult, username, password)
                    }
                }
            }
        }
    }

    fun logout() {
        // Logout returns at once; revocation and deletion run later on the io dispatcher and their
        // outcome is only logged.
        coroutineScope.launch {
            with(Credential.getDefaultAsync()) {
                if (this != null) {
                    // Only the access token is revoked here; the stored credential is then deleted
                    // locally.
                    revokeToken(RevokeTokenType.ACCESS_TOKEN)
                    deleteAsync()
                }
            }

            // The default is read again to check that deletion cleared it; a non-null value here
            // is only logged.
            with(Credential.getDefaultAsync()) {
                if (this != null) {
                    Timber.e("OktaAuthenticationService.logout:Token should be null:${this.token}")
                } else {
                    Timber.d("OktaAuthenticationService.logout:Token removed")
                }
            }
        }
    }
}
