/*
 * Gson wrapper for the client keys answer; if "keys" is absent, the list stays empty.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ClientKey {
    @Expose @SerializedName("keys") var keys: List<ClientKeyInfo> = emptyList()
}
