package io.uacf.identity.internal.model.v2.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.core.app.UacfUserAccountDomain

import java.util.UUID

class V2PostEcommUser {

    @SerializedName("username")
    @Expose
    var username = UUID.randomUUID().toString()

    @SerializedName("domain")
    @Expose
    var domain: UacfUserAccountDomain = UacfUserAccountDomain.UACF

    @SerializedName("region")
    @Expose
    var region = "US"

    /**
     * Empty unless the caller sets it, as the ecomm info constructor does.
     */
    @SerializedName("password")
    @Expose
    var password = ""
}
