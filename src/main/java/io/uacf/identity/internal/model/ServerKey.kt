/*
 * Gson wrapper for the server keys answer; if "keys" is absent, the list stays empty.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServerKey {
    @Expose @SerializedName("keys") var keys: List<JWTKeyDetail> = emptyList()
}
