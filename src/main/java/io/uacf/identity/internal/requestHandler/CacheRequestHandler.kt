/*
 * Every read and write goes through one private preferences file per app id, which holds up to
 * four JSON strings under fixed keys. read turns a stored string back into its model with a new
 * Gson and returns null when the key is missing. write serializes a value, or removes the key when
 * given null. The typed getters and setters pair these two helpers with a key and a model class.
 */
package io.uacf.identity.internal.requestHandler

import android.content.Context
import android.content.SharedPreferences
import com.fennora.core.mapping.UacfGsonFactory
import io.uacf.core.app.UacfAppId
import io.uacf.identity.internal.model.OAuthTokenInfo
import io.uacf.identity.internal.model.User
import io.uacf.identity.internal.model.v2.V2User

/**
 * Keeps the tokens and the signed-in user of each app id in the app's private preferences, as
 * JSON, so a session outlives the process.
 */
internal object CacheRequestHandler {
    private const val USER_TOKEN = "user_token"
    private const val CLIENT_TOKEN = "client_token"
    private const val USER = "user"
    private const val V2_USER = "v2_user"

    /**
     * Example: UA_SHOP opens the file "io.uacf.identity.UA_SHOP", so each app id keeps a separate
     * session.
     */
    private fun preferences(context: Context, appId: UacfAppId): SharedPreferences =
        context.getSharedPreferences("io.uacf.identity.${appId.name}", Context.MODE_PRIVATE)

    private fun <T> read(context: Context, appId: UacfAppId, key: String, type: Class<T>): T? =
        preferences(context, appId).getString(key, null)?.let { UacfGsonFactory.newGson().fromJson(it, type) }

    private fun write(context: Context, appId: UacfAppId, key: String, value: Any?) {
        preferences(context, appId).edit().apply {
            // commit writes synchronously, so a later read sees the change even after the process
            // restarts.
            if (value == null) remove(key) else putString(key, UacfGsonFactory.newGson().toJson(value))
        }.commit()
    }

    fun getCachedUserToken(context: Context, appId: UacfAppId): OAuthTokenInfo? =
        read(context, appId, USER_TOKEN, OAuthTokenInfo::class.java)

    fun cacheUserToken(context: Context, token: OAuthTokenInfo?, appId: UacfAppId) = write(context, appId, USER_TOKEN, token)

    fun getCachedClientToken(context: Context, appId: UacfAppId): OAuthTokenInfo? =
        read(context, appId, CLIENT_TOKEN, OAuthTokenInfo::class.java)

    fun cacheClientToken(context: Context, token: OAuthTokenInfo?, appId: UacfAppId) = write(context, appId, CLIENT_TOKEN, token)

    /**
     * Only the client token is dropped; the user token and both users stay.
     */
    fun clearCachedClientToken(context: Context, appId: UacfAppId) = write(context, appId, CLIENT_TOKEN, null)

    fun getCachedUser(context: Context, appId: UacfAppId): User? = read(context, appId, USER, User::class.java)

    fun cacheUser(context: Context, appId: UacfAppId, user: User?) = write(context, appId, USER, user)

    fun getCachedV2User(context: Context, appId: UacfAppId): V2User? = read(context, appId, V2_USER, V2User::class.java)

    fun cacheV2User(context: Context, appId: UacfAppId, user: V2User?) = write(context, appId, V2_USER, user)

    /** Signs out: drops both tokens and both users. */
    fun clearAllCache(context: Context, appId: UacfAppId) {
        // clear empties the whole file, so any key added here later is dropped on sign-out as
        // well.
        preferences(context, appId).edit().clear().commit()
    }
}
