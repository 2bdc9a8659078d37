/*
 * Loads keys lazily: each key is fetched over the network the first time it is needed, then kept
 * in a volatile field for the life of this handler. decodeUserId links this to the cache. It reads
 * the cached user token, checks it against the server key with JWTUtility, and parses the user id
 * from the claims JSON it gets back. Each failing step throws a UacfApiException whose code names
 * that step.
 */
package io.uacf.identity.internal.requestHandler

import android.content.Context
import com.google.gson.JsonParser
import io.uacf.core.api.UacfApiException
import io.uacf.core.app.UacfAppId
import io.uacf.identity.internal.model.ClientKeyInfo
import io.uacf.identity.internal.model.JWTKeyDetail
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.networkOperators.ClientServerKeyNetworkOperator
import io.uacf.identity.internal.util.JWTUtility

/**
 * The client's signing key (for the credentials it sends) and the server's key (to read the user
 * id out of a user token), each fetched once per process.
 */
internal class ClientServerKeyRequestHandler(
    private val networkOperatorParams: NetworkOperatorParams,
    private val appId: UacfAppId
) {
    /**
     * Volatile makes a fetched key visible to other threads; simultaneous first calls can each
     * fetch, and the last write stays.
     */
    @Volatile
    private var clientKeyInfo: ClientKeyInfo? = null

    @Volatile
    private var serverKey: JWTKeyDetail? = null

    /**
     * A null fetch result is not stored, so the next call tries the network again.
     */
    @Throws(UacfApiException::class)
    fun fetchAndCacheClientKeys(context: Context): ClientKeyInfo =
        clientKeyInfo ?: ClientServerKeyNetworkOperator(context, networkOperatorParams).fetchClientKeys()
            ?.also { clientKeyInfo = it }
        ?: throw UacfApiException("invalid_client_keys", "No signing key for this client")

    /** The id of the signed-in user, from the cached user token's verified claims. */
    @Throws(UacfApiException::class)
    fun decodeUserId(context: Context): Long {
        val token = CacheRequestHandler.getCachedUserToken(context, appId)?.accessToken
            ?: throw UacfApiException("invalid_user_token", "User token is not valid")
        val key = serverKey ?: ClientServerKeyNetworkOperator(context, networkOperatorParams).fetchServerKeys()
            ?.also { serverKey = it }
        ?: throw UacfApiException("invalid_server_keys", "No server key to verify the user token")
        val claims = JWTUtility.decode(token, key)
            ?: throw UacfApiException("invalid_user_token", "User token could not be verified")
        return try {
            // user_id comes before sub. A numeric claim 42 and a string "42" both give 42L, while
            // a missing claim, a non-number or a non-object payload throws and lands in the catch.
            val json = JsonParser.parseString(claims).asJsonObject
            (json.get("user_id") ?: json.get("sub")).asString.toLong()
        } catch (e: RuntimeException) {
            throw UacfApiException("invalid_user_token", "User token carries no user id")
        }
    }
}
