package io.uacf.identity.internal.model.apiRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body for an email change, naming the app and the new address.
 */
internal class ChangeEmailRequest(
        @Expose @SerializedName("appName") val appName: String,
        @Expose @SerializedName("newEmail") val newEmailAddress: String
)
