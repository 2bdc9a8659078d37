/*
 * Gson fills each field from the key's JSON and leaves every missing member null, so callers must
 * check which fields are set before they use them.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A JSON Web Key: kid, alg and use, with k for a shared (HS) key, or n and e for an RSA key.
 */
class JWTKeyDetail {
    @Expose @SerializedName("kid") var kid: String? = null
    @Expose @SerializedName("alg") var alg: String? = null
    @Expose @SerializedName("use") var use: String? = null
    @Expose @SerializedName("k") var k: String? = null
    @Expose @SerializedName("n") var n: String? = null
    @Expose @SerializedName("e") var e: String? = null
}
