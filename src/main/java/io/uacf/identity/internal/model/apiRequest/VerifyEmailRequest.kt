package io.uacf.identity.internal.model.apiRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body that sends only the app name for email verification.
 */
internal class VerifyEmailRequest(
        @Expose @SerializedName("appName") val appName: String)
