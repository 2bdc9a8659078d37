package io.uacf.identity.internal.model.apiRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply to a verification start, with the request id and passcode read from the JSON.
 */
internal class AccountVerificationInitResponse(
        @Expose @SerializedName("request_id") val requestId: String,
        @Expose @SerializedName("passcode") val passcode: String)
