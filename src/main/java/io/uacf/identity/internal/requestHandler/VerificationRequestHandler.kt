package io.uacf.identity.internal.requestHandler

import android.content.Context

import io.uacf.core.api.UacfApiException
import io.uacf.core.app.UacfAppId
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.User
import io.uacf.identity.internal.networkOperators.VerificationNetworkOperator

/**
 * Each public call builds a new VerificationNetworkOperator from the shared params, so no network
 * state is kept between calls.
 */
internal class VerificationRequestHandler(private val networkOperatorParams: NetworkOperatorParams, private val appId: UacfAppId) {

    /**
     * Initiates account verification flow for specified phone number
     */
    @Throws(UacfApiException::class)
    fun initiateAccountVerification(context: Context, phoneNumber: String): String? {
        // The caller-thread check runs before any cache or token lookup, so a call from the wrong
        // thread fails before any work is done.
        RequestHandlerFactory.validateCallerThread()
        val accessToken = RequestHandlerFactory.tokenRequestHandler.getUserToken(context)
        // A missing token raises invalid_user_token and no request is sent.
        if (accessToken == null) {
            throw UacfApiException(
                    "invalid_user_token",
                    "User token is not valid"
            )
        }
        val verificationNetworkOperator = VerificationNetworkOperator(
                context,
                networkOperatorParams
        )
        return verificationNetworkOperator.initiateAccountVerification(phoneNumber, accessToken)
    }

    /**
     * Confirms account verification request
     */
    @Throws(UacfApiException::class)
    fun confirmAccountVerification(
            context: Context,
            requestId: String,
            passcode: String
    ) {
        RequestHandlerFactory.validateCallerThread()
        val accessToken = RequestHandlerFactory.tokenRequestHandler.getUserToken(context)
        if (accessToken == null) {
            throw UacfApiException(
                    "invalid_user_token",
                    "User token is not valid"
            )
        }
        val verificationNetworkOperator = VerificationNetworkOperator(
                context,
                networkOperatorParams
        )
        verificationNetworkOperator.confirmAccountVerification(
                requestId,
                passcode,
                accessToken
        )
    }

    /**
     * Send email verification request
     */
    @Throws(UacfApiException::class)
    fun sendVerificationEmail(context: Context) {
        RequestHandlerFactory.validateCallerThread()
        // The cached user is checked before the token. With neither present, the caller gets
        // invalid_user, not invalid_user_token.
        val cachedUser = checkAndReturnValidUser(context)
        val accessToken = RequestHandlerFactory.tokenRequestHandler.getUserToken(context)
        if (accessToken == null) {
            throw UacfApiException(
                    "invalid_user_token",
                    "User token is not valid"
            )
        }
        val verificationNetworkOperator = VerificationNetworkOperator(
                context,
                networkOperatorParams
        )
        // The "as Long" cast cannot meet a null here, because checkAndReturnValidUser rejects
        // users whose userId is null.
        verificationNetworkOperator.sendVerificationEmail(
                cachedUser.userId as Long,
                appId.name,
                accessToken
        )
    }

    /**
     * Sends an email change request and caches the returned profile email container
     */
    @Throws(UacfApiException::class)
    fun sendChangeEmailRequest(context: Context, newEmailAddress: String) {
        RequestHandlerFactory.validateCallerThread()
        val cachedUser = checkAndReturnValidUser(context)
        val accessToken = RequestHandlerFactory.tokenRequestHandler.getUserToken(context)
        if (accessToken == null) {
            throw UacfApiException(
                    "invalid_user_token",
                    "User token is not valid"
            )
        }
        val verificationNetworkOperator = VerificationNetworkOperator(
                context,
                networkOperatorParams
        )

        // The container is replaced only after the call returns. If it throws, the cached user is
        // never rewritten because line 112 is not reached.
        cachedUser.profileEmailContainer = verificationNetworkOperator.sendChangeEmailRequest(
                cachedUser.userId as Long,
                accessToken,
                appId.name,
                newEmailAddress
        )
        // This persists the in-memory change, so later getCachedUser calls see the new email
        // container.
        CacheRequestHandler.cacheUser(context, appId, cachedUser)
    }

    /**
     * Cancels a pending email change and caches the returned profile email container
     */
    @Throws(UacfApiException::class)
    fun cancelEmailChange(context: Context) {
        RequestHandlerFactory.validateCallerThread()
        val cachedUser = checkAndReturnValidUser(context)
        val accessToken = RequestHandlerFactory.tokenRequestHandler.getUserToken(context)
        if (accessToken == null) {
            throw UacfApiException(
                    "invalid_user_token",
                    "User token is not valid"
            )
        }
        val verificationNetworkOperator = VerificationNetworkOperator(
                context,
                networkOperatorParams
        )
        // As with the change request, a thrown exception leaves both the in-memory user and the
        // cache untouched.
        cachedUser.profileEmailContainer = verificationNetworkOperator.cancelEmailChange(
                cachedUser.userId as Long,
                accessToken
        )
        CacheRequestHandler.cacheUser(context, appId, cachedUser)
    }

    @Throws(UacfApiException::class)
    private fun checkAndReturnValidUser(context: Context): User {
        // This throws invalid_user when nothing is cached and invalid_user_id when the id is null.
        // A returned user always has a non-null userId.
        val cachedUser = CacheRequestHandler.getCachedUser(context, appId)
        if (cachedUser == null) {
            throw UacfApiException("invalid_user", "No cached user exists")
        }
        if (cachedUser.userId == null) {
            throw UacfApiException("invalid_user_id", "User id cannot be null")
        }
        return cachedUser
    }
}
