package io.uacf.identity.internal.model.apiRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body for a password reset; either URI may be null.
 */
internal class PasswordResetRequest(
        @Expose @SerializedName("email") val email: String,
        @Expose @SerializedName("redirect_uri") val redirectUri: String?,
        @Expose @SerializedName("password_reset_uri") val passwordResetUri: String?
)
