package io.uacf.identity.internal.networkOperators

import android.content.Context
import io.uacf.core.api.UacfApiException
import io.uacf.core.app.UacfAppId
import io.uacf.identity.internal.api.IdentityApiConsumer
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.OAuthTokenInfo
import io.uacf.identity.internal.model.apiRequest.PasswordResetRequest
import io.uacf.net.retrofit.UacfRetrofitHelper.execute

/**
 * Network operator class to handle password related api.
 *
 */
internal class PasswordNetworkOperator(context: Context, networkOperatorParams: NetworkOperatorParams)
    : BaseNetworkOperator(context, networkOperatorParams) {

    /**
     * Returns the consumer class
     *
     * @return identity api consumer
     */
    override fun getConsumerClass() = IdentityApiConsumer::class.java

    /**
     * Resets user password.
     *
     * This operation requires client bearer access token.
     *
     * @param emailAddress  the user email address that wants to reset his password
     * @param redirectUri   the redirect uri to redirect user to after completing reset password
     * @param passwordResetUri the uri of the password reset page that user should be redirected to
     * @param appId         the identity application id
     * @param clientToken   client bearer access token
     */
    @Throws(UacfApiException::class)
    fun resetPassword(emailAddress: String, redirectUri: String?,
                      passwordResetUri: String?, appId: UacfAppId, clientToken: OAuthTokenInfo): Void? {
        // Authorized with the client token, not a user token, because the user who asks for a
        // reset has no session. The operation is always sent as "initiate", and the app id goes by
        // its enum name.
        val resetPasswordCall = (getConsumerWithDefaultFieldsAndBearerAuth(clientToken.accessToken) as IdentityApiConsumer).resetPassword(
                OPERATION_INITIATE, appId.name,
                PasswordResetRequest(emailAddress, redirectUri,
                        passwordResetUri))
        // Returns the Void result of execute, which a caller can ignore. Failures reach the caller
        // as UacfApiException.
        return execute<Void>(resetPasswordCall)
    }

    companion object {
        /**
         * Operation value sent with every reset request from this class.
         */
        const val OPERATION_INITIATE = "initiate"
    }
}
