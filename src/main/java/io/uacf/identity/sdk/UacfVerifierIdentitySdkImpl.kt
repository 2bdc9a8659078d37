/*
 * Carries out account and email verification for the identity SDK. Each method passes the context
 * from the init params, plus its own arguments, to RequestHandlerFactory's verification request
 * handler. It hands back the handler's result, and any UacfApiException reaches the caller
 * unchanged.
 */
package io.uacf.identity.sdk

import io.uacf.core.api.UacfApiException
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory

internal class UacfVerifierIdentitySdkImpl(private val sdkInitParams: UacfIdentitySdkInitParams) :
    BaseUacfIdentitySdkImpl<UacfVerifierIdentitySdk>(sdkInitParams), UacfVerifierIdentitySdk {

    /**
     * Read through a getter on every use, so each call sees whatever context baseConfig holds at
     * that moment.
     */
    private val context get() = sdkInitParams.baseConfig.context

    @Throws(UacfApiException::class)
    override fun cancelEmailChange() = RequestHandlerFactory.verificationRequestHandler.cancelEmailChange(context)

    @Throws(UacfApiException::class)
    override fun changeEmail(newEmail: String) {
        // The address is checked first: the change request is only sent once validateEmailAddress
        // returns.
        UacfIdentitySdkManager.validateEmailAddress(newEmail)
        RequestHandlerFactory.verificationRequestHandler.sendChangeEmailRequest(context, newEmail)
    }

    @Throws(UacfApiException::class)
    override fun confirmAccountVerification(requestId: String, passcode: String) =
        RequestHandlerFactory.verificationRequestHandler.confirmAccountVerification(context, requestId, passcode)

    /**
     * A missing request id becomes UacfApiException invalid_verification_request, so callers get
     * either a non-null id or an exception.
     */
    @Throws(UacfApiException::class)
    override fun initiateAccountVerification(phoneNumber: String): String =
        RequestHandlerFactory.verificationRequestHandler.initiateAccountVerification(context, phoneNumber)
            ?: throw UacfApiException("invalid_verification_request", "No request id in the answer")

    @Throws(UacfApiException::class)
    override fun sendVerificationEmail() = RequestHandlerFactory.verificationRequestHandler.sendVerificationEmail(context)

    /**
     * Ignores email and sends the same request as the no-argument overload.
     */
    @Deprecated("BE doesn't need email address to be sent. Use sendVerificationEmail() instead")
    @Throws(UacfApiException::class)
    override fun sendVerificationEmail(email: String) = sendVerificationEmail()
}
