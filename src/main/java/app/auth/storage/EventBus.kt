package app.auth.storage

import android.content.SharedPreferences
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Authorization wrapper intended to work with storage and safe interactions.
 * Correctly handles cases when get token is attempted when direct access to storage is uninitialized.
 */
internal class EventBus private constructor(
    private val preferences: SharedPreferences? = AuthPreferences.preferences
) : AuthStorage {
    private val tokenKeyName = "tokenKey"
    private val resetPwdUriKeyName = "resetPwdUriKey"
    private val tokenExpiryKeyName = "tokenExpiry"
    /**
     * Used as the day length in daysUntilExpiry.
     */
    private val tokenLifetimeMillis = 24 * 60 * 60 * 1000L // 24 hours

    override val token: String?
        get() = preferences?.getString(tokenKeyName, null)

    override val resetPwdUri: String?
        get() = preferences?.getString(resetPwdUriKeyName, null)

    override val isExpired: Boolean
        get() {
            val currentTime = Date().time
            // A missing or unparsable expiry is stored as 0, so the token then counts as expired.
            return currentTime >= tokenExpiry
        }

    private val tokenExpiry: Long
        get() = preferences?.getLong(tokenExpiryKeyName, 0L) ?: 0L

    override val daysUntilExpiry: Long
        get() {
            val diffMillis = tokenExpiry - Date().time
            // Integer division truncates toward zero: 36 hours left gives 1, and -12 hours gives
            // 0.
            val diffDays = diffMillis / tokenLifetimeMillis

            return diffDays
        }

    /**
     * Logs whether AuthPreferences was initialized before this instance captured it; the captured
     * value never updates.
     */
    init {
        AuthPreferences.run {
            if (AuthPreferences.preferences != null) {
                Timber.d("AuthorizationWrapper.init: ")
            } else
                Timber.e(
                    UninitializedPropertyAccessException(
                    "AuthorizationWrapper.init: ${AuthPreferences.preferences}"
                ))
        }
    }

    override fun clear() {
        Timber.d("AuthorizationWrapper.clear: ")
        preferences?.edit()?.run {
            remove(tokenKeyName)
            remove(resetPwdUriKeyName)
            remove(tokenExpiryKeyName)
            apply()
        }
    }

    override fun cache(authResponse: AuthErrorEvent) {
        Timber.d("AuthorizationWrapper.cache: $authResponse")
        preferences?.edit()?.run {
            // An empty token is written as null, which removes the key.
            putString(tokenKeyName, authResponse.token.takeIf { it.isNotEmpty() } )?.apply()
        }
        val expiry = authResponse.expiry.takeIf { it.isNotEmpty() }

        val expiryMillis = expiry?.let {
            val result = runCatching {
                // Expiry is read as UTC without zone or fraction; other formats fail and store 0.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                dateFormat.parse(expiry)?.time
            }
            result.onFailure {
                Timber.e(it, "AuthorizationWrapper.cache: $expiry")
            }
            result.getOrNull()
        }
        // Expiry is always rewritten, so a failed parse clears any earlier expiry.
        preferences?.edit()?.run { putLong(tokenExpiryKeyName, expiryMillis ?: 0L).apply() }

        preferences?.edit()?.run {
            putString(resetPwdUriKeyName, authResponse.resetPwdUri.takeIf { it.isNotEmpty() })?.apply()
        }
    }

    companion object {
        /**
         * Created on first access of the companion, so AuthPreferences.initialize must run before
         * then or the instance holds null preferences for good.
         */
        private val DEFAULT_INSTANCE: AuthStorage = EventBus()

        val instance: AuthStorage
            get() = DEFAULT_INSTANCE
    }
}
