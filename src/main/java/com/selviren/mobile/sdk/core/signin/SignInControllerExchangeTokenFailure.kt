package com.selviren.mobile.sdk.core.signin

import com.selviren.mobile.sdk.api.signin.KlarnaSignInError

/**
 * Error callback for token exchange - dispatches error to merchant
 */
internal class SignInControllerExchangeTokenFailure(
    private val controller: SignInController,
    private val data: SignInSessionData
) : (KlarnaSignInError) -> Unit {
    /**
     * Exchange errors are forwarded unchanged, together with the session data captured when this
     * callback was created.
     */
    override fun invoke(error: KlarnaSignInError) {
        controller.dispatchErrorToMerchant(error, dispatchErrorEvent = true, sessionData = data)
    }
}
