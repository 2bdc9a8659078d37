package com.selviren.mobile.sdk.api.expressbutton

import com.selviren.mobile.sdk.KlarnaMobileSDKError

/**
 * Express button error
 * @param [name] is the name of the error.
 * @param [message] human readable explanation to the error.
 * @param [isFatal] tells whether the error is fatal.
 * @param [sessionId] is optional session id.
 */
data class KlarnaExpressButtonError(
    override val name: String,
    override val message: String,
    override val isFatal: Boolean,
    override val sessionId: String?
) : KlarnaMobileSDKError(name, message, isFatal, sessionId) {

    /**
     * Empty companion object, so extension functions can be declared on it and called through the
     * class name.
     */
    companion object
}
