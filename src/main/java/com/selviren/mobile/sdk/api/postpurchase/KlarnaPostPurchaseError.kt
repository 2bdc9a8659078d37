package com.selviren.mobile.sdk.api.postpurchase

import com.selviren.mobile.sdk.KlarnaMobileSDKError

/**
 * Post purchase error
 * @param [name] human readable label.
 * @param [message] human readable explanation to the error.
 * @param [status] is the optional status of the error.
 * @param [isFatal] should be used to determine if a fatal error has occurred.
 * @param [sessionId] is optional session id.
 */
data class KlarnaPostPurchaseError(
    override val name: String,
    override val message: String,
    val status: String?,
    override val isFatal: Boolean,
    override val sessionId: String?
) : KlarnaMobileSDKError(name, message, isFatal, sessionId) {

    /**
     * Kept empty on purpose, so companion extension functions can be declared for this error type
     * and called through the class name.
     */
    companion object
}
