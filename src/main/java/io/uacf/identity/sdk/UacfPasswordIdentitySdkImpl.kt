package io.uacf.identity.sdk

import io.uacf.core.api.UacfApiException
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory

internal class UacfPasswordIdentitySdkImpl(private val sdkInitParams: UacfIdentitySdkInitParams) :
    BaseUacfIdentitySdkImpl<UacfPasswordIdentitySdk>(sdkInitParams), UacfPasswordIdentitySdk {

    @Throws(UacfApiException::class)
    override fun resetPassword(emailAddress: String, redirectUri: String?, passwordResetUri: String?)  {
        // The address is validated locally first, so a malformed address throws before any network
        // request is made.
        UacfIdentitySdkManager.validateEmailAddress(emailAddress)

        RequestHandlerFactory.passwordRequestHandler.resetPassword(sdkInitParams.baseConfig.context, emailAddress, redirectUri, passwordResetUri)
    }

    @Throws(UacfApiException::class)
    override fun changePassword(newPassword: String) {
        // Rejected here before the cached user is read, so an empty password never reaches the
        // handler.
        if(newPassword.isEmpty()) {
            throw UacfApiException("invalid_password", "Password cannot be null or empty" )
        }
        val cachedUser = RequestHandlerFactory.userRequestHandler.getCachedUser(sdkInitParams.baseConfig.context)
        // Also covers having no cached user at all, because the safe call yields null.
        if( cachedUser?.userId == null) {
            throw UacfApiException("invalid_user_id", "User id cannot be null" )
        }
        // The check above ensures userId is non-null, so this cast cannot fail.
        RequestHandlerFactory.passwordRequestHandler.changePassword(sdkInitParams.baseConfig.context, cachedUser.userId as Long, newPassword)
    }
}
