package com.selviren.mobile.sdk.api.signin

import com.selviren.mobile.sdk.KlarnaMobileSDKError

/**
 * Sign in Error
 * @param [name] is the name of the error.
 * @param [message] human readable explanation to the error.
 * @param [isFatal] tells whether the error is fatal.
 * @param [sessionId] is optional session id.
 * @param [params] are additional error parameters.
 */
data class KlarnaSignInError(
    override val name: String,
    override val message: String,
    override val isFatal: Boolean,
    override val sessionId: String?,
    override val params: Map<String, Any?> = emptyMap()
) : KlarnaMobileSDKError(name, message, isFatal, sessionId, params) {

    /**
     * Empty companion object, so extension functions can be declared on it and called through the
     * class name, as for other error types.
     */
    companion object
}
