package com.selviren.mobile.sdk.core.signin

/**
 * The private constructor limits states to these three. Only Idle has null session data.
 */
internal sealed class SignInControllerState private constructor(
    val name: String,
    val sessionData: SignInSessionData?
) {
    object Idle : SignInControllerState(name = "idle", sessionData = null)
    class Auth(sessionData: SignInSessionData) : SignInControllerState(
        name = "auth",
        sessionData = sessionData
    )

    class TokenExchange(sessionData: SignInSessionData) : SignInControllerState(
        name = "tokenExchange",
        sessionData = sessionData
    )

    companion object
}
