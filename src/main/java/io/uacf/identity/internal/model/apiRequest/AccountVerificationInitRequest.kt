package io.uacf.identity.internal.model.apiRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body that sends the phone number under the JSON key "phone".
 */
internal class AccountVerificationInitRequest(
        @Expose @SerializedName("phone") private val phoneNumber: String)
