package com.ua.zenvenix.ecomm.uacapi.model.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields from the decoded token's JWT claim names; exp and iat stay 0 when the
 * claim is absent.
 */
class UacapiAuthToken {
    @SerializedName("aud")
    @Expose
    var aud: String? = null
    @SerializedName("exp")
    @Expose
    var exp: Long = 0
    @SerializedName("iat")
    @Expose
    var iat: Long = 0
    @SerializedName("iss")
    @Expose
    var iss: String? = null
    @SerializedName("jti")
    @Expose
    var jti: String? = null
    @SerializedName("sess")
    @Expose
    var sess: String? = null
    @SerializedName("sub")
    @Expose
    var sub: String? = null
}
