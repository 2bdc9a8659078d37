/*
 * Pairs a client id with its key detail; Gson fills both, and either may be null.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ClientKeyInfo {
    @Expose @SerializedName("client_id") var clientId: String? = null
    @Expose @SerializedName("key") val key: JWTKeyDetail? = null
}
