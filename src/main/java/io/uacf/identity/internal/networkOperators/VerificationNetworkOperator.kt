/*
 * Runs the identity service's verification calls: phone passcode verification, and email
 * verification or change. Each method builds a consumer that carries the given user token as
 * bearer auth, builds the request body, and runs the call through the base operator's execute.
 * Phone verification takes two steps in order: the request id returned by the first call must be
 * sent back with the passcode in the second.
 */
package io.uacf.identity.internal.networkOperators

import android.content.Context
import io.uacf.core.api.UacfApiException
import io.uacf.identity.internal.api.IdentityApiConsumer
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.ProfileEmailContainer
import io.uacf.identity.internal.model.apiRequest.AccountVerificationInitRequest
import io.uacf.identity.internal.model.apiRequest.AccountVerificationInitResponse
import io.uacf.identity.internal.model.apiRequest.ChangeEmailRequest
import io.uacf.identity.internal.model.apiRequest.VerifyEmailRequest

internal class VerificationNetworkOperator(context: Context, networkOperatorParams: NetworkOperatorParams) :
    BaseNetworkOperator(context, networkOperatorParams) {

    /**
     * Tells the base operator which API interface to build, which is what lets the cast in
     * consumer hold.
     */
    override fun getConsumerClass(): Class<*> = IdentityApiConsumer::class.java

    /**
     * A new consumer is made for each call, so every request carries the token passed to that
     * method.
     */
    private fun consumer(userToken: String) = getConsumerWithDefaultFieldsAndBearerAuth(userToken) as IdentityApiConsumer

    /** Sends a passcode to the phone; the answer's request id goes with the passcode to confirm. */
    @Throws(UacfApiException::class)
    fun initiateAccountVerification(phoneNumber: String, userToken: String): String? =
        execute(consumer(userToken).initiateAccountVerification(AccountVerificationInitRequest(phoneNumber)))?.requestId

    @Throws(UacfApiException::class)
    fun confirmAccountVerification(requestId: String, passcode: String, userToken: String) {
        // The request id and passcode go together in one body, and the answer is discarded.
        execute(consumer(userToken).confirmAccountVerification(AccountVerificationInitResponse(requestId, passcode)))
    }

    @Throws(UacfApiException::class)
    fun sendVerificationEmail(userId: Long, appName: String, userToken: String) {
        // The user id goes in the call and the app name in the body; nothing is returned.
        execute(consumer(userToken).sendVerificationEmail(userId, VerifyEmailRequest(appName)))
    }

    /**
     * Returns the email container from the server's answer to the change request.
     */
    @Throws(UacfApiException::class)
    fun sendChangeEmailRequest(userId: Long, userToken: String, appName: String, newEmailAddress: String): ProfileEmailContainer =
        execute(consumer(userToken).changeEmail(userId, ChangeEmailRequest(appName, newEmailAddress)))

    @Throws(UacfApiException::class)
    fun cancelEmailChange(userId: Long, userToken: String): ProfileEmailContainer =
        execute(consumer(userToken).cancelEmailChange(userId))
}
