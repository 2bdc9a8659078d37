package io.uacf.identity.internal.requestHandler

import android.content.Context
import io.uacf.core.api.UacfApiException
import io.uacf.core.app.UacfAppId
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.PatchUser
import io.uacf.identity.internal.model.User
import io.uacf.identity.internal.networkOperators.PasswordNetworkOperator
import io.uacf.identity.internal.networkOperators.UserNetworkOperator

class PasswordRequestHandler(val networkOperatorParams: NetworkOperatorParams, val appId: UacfAppId) {

    @Throws(UacfApiException::class)
    fun changePassword(context: Context, userId: Long, newPassword: String): User {
        //need to patch the user
        val user: PatchUser = PatchUser().apply {
            setUserId(userId)
            setPassword(newPassword)
        }

        //need a user token
        val token = RequestHandlerFactory.tokenRequestHandler.getUserToken(context) ?: throw UacfApiException(
            "invalid_user_token", "User token is not valid"
        )

        val userNetworkOperator = UserNetworkOperator(context, networkOperatorParams)
        // The user token is looked up before the network call, so a missing token fails with
        // invalid_user_token and no request is sent.
        val newUser = userNetworkOperator.updatePassword(user, token)
        // The cache is written only after the update returns, so a failed update leaves the cached
        // user unchanged.
        CacheRequestHandler.cacheUser(context, appId, newUser)
        return newUser
    }

    @Throws(UacfApiException::class)
    fun resetPassword(context: Context, emailAddress: String, redirectUri: String?, passwordResetUri: String?) {
        //need a client token
        RequestHandlerFactory.handle401Or403ForClientTokenCall(context, appId, RequestHandlerFactory.UacfCall<Void?> {
            // Fetched inside the call so the retry after a 401 or 403 re-reads the token once the
            // cached one is cleared.
            val clientToken = RequestHandlerFactory.tokenRequestHandler.getClientToken(context, false)
            val networkOperator = PasswordNetworkOperator(context, networkOperatorParams)
            networkOperator.resetPassword(emailAddress, redirectUri, passwordResetUri, appId, clientToken)
        })
    }

}
