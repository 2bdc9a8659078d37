package com.ua.rensatix.common.util

import android.content.Context
import com.ua.zenvenix.ecomm.uacapi.model.auth.AuthResponse
import com.fennora.core.caching.EncryptedMemoryCache
import com.fennora.core.caching.SharedPreferenceCache
import com.fennora.core.encryption.EncryptedValue
import com.fennora.core.mapping.GsonObjectMapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Singleton

private const val AUTH_RESPONSE_KEY = "AuthResponse"

@Singleton
class SessionManager(
    private val context: Context,
    private val encryptionAlias: String,
    private val shopPreferencesKey: String
) {
    /**
     * Built on first use and reused afterwards. It backs the encrypted token cache with
     * app-private preferences under shopPreferencesKey.
     */
    private fun getEncryptedSharedPreferenceCache(): SharedPreferenceCache<EncryptedValue> {
        if (sharedPreferencesCache == null) {
            sharedPreferencesCache = SharedPreferenceCache<EncryptedValue>(context.getSharedPreferences(shopPreferencesKey,
                Context.MODE_PRIVATE)).withMapper(GsonObjectMapper().withType(EncryptedValue::class.java)) as SharedPreferenceCache<EncryptedValue>
        }

        return sharedPreferencesCache as SharedPreferenceCache<EncryptedValue>
    }

    private var sharedPreferencesCache: SharedPreferenceCache<EncryptedValue>? = null

    /**
     * Lazily builds the single encrypted AuthResponse cache; every token read and write goes
     * through this one instance.
     */
    @Synchronized
    private fun getUacapiTokenCache(): EncryptedMemoryCache<AuthResponse> {
        if (uacapiTokenCache == null) {
            uacapiTokenCache = EncryptedMemoryCache<AuthResponse>(context,
                encryptionAlias,
                getEncryptedSharedPreferenceCache()).withMapper(GsonObjectMapper(null).withType(AuthResponse::class.java)) as EncryptedMemoryCache<AuthResponse>
        }

        return uacapiTokenCache as EncryptedMemoryCache<AuthResponse>
    }

    private var uacapiTokenCache: EncryptedMemoryCache<AuthResponse>? = null

    /**
     * Parses expiresAtDateTime as "yyyy-MM-dd'T'HH:mm:ss" in UTC into epoch milliseconds. Returns
     * 0 when nothing is cached, the field is null, or parsing yields no date; e.g.
     * "1970-01-02T00:00:00" gives 86400000.
     */
    fun getCachedAuthTokenExpiryInMilliseconds(): Long {
        val authResponse =  getUacapiTokenCache().get(AUTH_RESPONSE_KEY)
        val uaTimeFormat = "yyyy-MM-dd'T'HH:mm:ss"
        authResponse?.expiresAt?.let { expiresAtDateTime ->
            val utc = TimeZone.getTimeZone("UTC")
            val sdf = SimpleDateFormat(uaTimeFormat)
            sdf.timeZone = utc
            val time: Date? = sdf.parse(expiresAtDateTime)
            return time?.time ?: 0L
        }

        return 0L
    }

    /**
     * A missing or unparseable expiry reads as 0, so this reports expired whenever no usable token
     * is cached. Equality with the current time also counts as expired.
     */
    fun hasCachedAuthTokenExpired(): Boolean {
        val expiryLong = getCachedAuthTokenExpiryInMilliseconds()
        val currentTime = Date().time
        return (currentTime - expiryLong) >= 0L
    }

    fun getCachedAuthToken(): String? {
        return getUacapiTokenCache().get(AUTH_RESPONSE_KEY)?.accessToken
    }

    /**
     * Any user type other than USER_TYPE_UNAUTHENTICATED always needs a refresh. Unauthenticated
     * users refresh only within three whole days of expiry.
     */
    fun mustRefreshAuthToken(userType: String): Boolean {
        val expiryLong = getCachedAuthTokenExpiryInMilliseconds()
        val currentTime = Date().time
        val timeDiffMillis = expiryLong - currentTime
        val dayInMillis = 24 * 60 * 60 * 1000L
        // Long division truncates toward zero, so 3.9 days left gives 3 and refreshes, while 4.5
        // days gives 4 and does not. An already-past or missing expiry goes negative and also
        // refreshes.
        val numberOfDays = timeDiffMillis / dayInMillis
        return ((userType != USER_TYPE_UNAUTHENTICATED) || (numberOfDays <= 3))
    }

    fun cacheAuthResponse(authResponse: AuthResponse) {
        getUacapiTokenCache().put(AUTH_RESPONSE_KEY, authResponse)
    }

    fun clearCachedAuthResponse() {
        getUacapiTokenCache().remove(AUTH_RESPONSE_KEY)
    }

    companion object
}

/** The user type of a shopper who is not signed in (the guest session the identity manager keeps). */
const val USER_TYPE_UNAUTHENTICATED = "guest"
