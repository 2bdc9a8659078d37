/*
 * Gson model of an OAuth token answer, plus expiry checks worked out from the device clock.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An OAuth token answer. [issuedAt] is set when the answer is read (and kept when cached), so the
 * expiry is known from it and expires_in.
 */
class OAuthTokenInfo {
    @Expose
    @SerializedName("access_token")
    var accessToken: String = ""

    @Expose
    @SerializedName("refresh_token")
    var refreshToken: String = ""

    @Expose
    @SerializedName("id_token")
    var idToken: String? = null

    @Expose
    @SerializedName("token_type")
    var tokenType: String? = null

    @Expose
    @SerializedName("expires_in")
    var expiresIn: Long = 0

    /**
     * Defaults to the time of construction, so Gson keeps it when the answer has no issued_at,
     * while a cached copy restores the saved value.
     */
    @Expose
    @SerializedName("issued_at")
    var issuedAt: Long = System.currentTimeMillis()

    /**
     * expires_in is in seconds: issuedAt 1,000,000 with expiresIn 3600 gives 4,600,000 ms.
     */
    private val expiresAt: Long
        get() = issuedAt + expiresIn * 1000

    val isExpired: Boolean
        get() = System.currentTimeMillis() >= expiresAt

    /**
     * Never below zero; integer division truncates, so 1,999 ms left reports 1.
     */
    val timeUntilExpirationInSeconds: Long
        get() = maxOf(0L, (expiresAt - System.currentTimeMillis()) / 1000)

    fun hasAccessTokenExpired(): Boolean = isExpired

    /**
     * Example: 30,000 asks whether less than 30 seconds remain.
     */
    fun accessTokenWillExpireWithin(millis: Int): Boolean = System.currentTimeMillis() + millis >= expiresAt
}
