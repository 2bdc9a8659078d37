/*
 * Gson model of one account link and its consent data. It is built either bare from a domain or
 * copied from the public link model.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.core.app.UacfUserAccountDomain
import io.uacf.identity.sdk.model.UacfUserAccountLink

/**
 * A link of the identity account to an account of one domain; a new link asks the server to
 * create the domain user ("AUTO").
 */
class UserAccountLink() {
    @Expose
    @SerializedName("domain")
    var domain: UacfUserAccountDomain? = null

    @Expose
    @SerializedName("domainUserId")
    var domainUserId: String? = "AUTO"

    @Expose
    @SerializedName("consents")
    var consents: Map<String, Boolean>? = null

    @Expose
    @SerializedName("consentMatrixVersion")
    var consentMatrixVersion: String? = null

    @Expose
    @SerializedName("isoCode")
    var isoCode: String? = null

    /**
     * This form leaves domainUserId at its default, so it is the one used for new links.
     */
    constructor(domain: UacfUserAccountDomain) : this() {
        this.domain = domain
    }

    /**
     * The domain user id from the source replaces the default, and a null id is copied as null.
     */
    constructor(link: UacfUserAccountLink) : this() {
        domain = link.domain
        domainUserId = link.domainUserId
        val consentStatus = link.uacfUserConsentStatusProvider
        // An empty consent map becomes null rather than an empty map.
        consents = consentStatus.updatedConsents.takeIf { it.isNotEmpty() }
        consentMatrixVersion = consentStatus.consentMatrixVersion
        isoCode = consentStatus.isoCode
    }
}
