package io.uacf.identity.internal.networkOperators

import android.content.Context
import com.fennora.core.util.Enumerable
import com.fennora.core.util.Strings
import io.uacf.core.api.UacfApiException
import io.uacf.identity.internal.api.IdentityApiConsumer
import io.uacf.identity.internal.model.ClientKeyInfo
import io.uacf.identity.internal.model.JWTKeyDetail
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.net.retrofit.UacfRetrofitHelper.execute

/**
 * Network operator class to handle fetch client and server keys apis
 */
internal class ClientServerKeyNetworkOperator(
    context: Context, networkOperatorParams: NetworkOperatorParams
) : BaseNetworkOperator(context, networkOperatorParams) {

    /**
     * Returns the consumer class.
     */
    override fun getConsumerClass(): Class<*> = IdentityApiConsumer::class.java

    /**
     * Fetches client keys.
     *
     * @return client keys object for current app
     */
    @Throws(UacfApiException::class)
    fun fetchClientKeys(): ClientKeyInfo {
        val fetchClientKeysCall = (getConsumerWithDefaultFieldsAndBasicAuthUsingCurrentClientConfig() as IdentityApiConsumer).fetchClientKeys()
        val fetchClientKeysResponse = execute(fetchClientKeysCall)
        val clientKeys = fetchClientKeysResponse.keys
        // Only a key issued for this app's own clientId with a non-null key whose use is "sig"
        // (case ignored) is picked. The null check must come before reading key.use. When nothing
        // matches, the result is whatever firstOrDefault gives for no match.
        return Enumerable.firstOrDefault(clientKeys) { clientKeyInfo -> (Strings.equals(clientKeyInfo.clientId, clientId)) && (clientKeyInfo.key != null) && (Strings.equalsIgnoreCase(clientKeyInfo.key.use, JWT_KEY_USE)) }
    }

    /**
     * Fetches server keys.
     *
     * @return server keys object
     */
    @Throws(UacfApiException::class)
    fun fetchServerKeys(): JWTKeyDetail {
        val fetchClientKeysCall = (getConsumerWithDefaultFieldsAndBasicAuthUsingCurrentClientConfig() as IdentityApiConsumer).fetchServerKeys()
        val serverKeysInfo = execute(fetchClientKeysCall)
        val clientKeys = serverKeysInfo.keys
        // Server keys are not filtered by client. The first non-null entry whose use equals "sig"
        // (case ignored) wins, so the order of the response decides between several signing keys.
        return Enumerable.firstOrDefault(clientKeys) { clientKeyInfo -> (clientKeyInfo != null) && (Strings.equalsIgnoreCase(clientKeyInfo.use, JWT_KEY_USE)) }
    }

    companion object {
        /**
         * Matched with equalsIgnoreCase, so "SIG" and "Sig" also qualify.
         */
        private const val JWT_KEY_USE = "sig"
    }

}
