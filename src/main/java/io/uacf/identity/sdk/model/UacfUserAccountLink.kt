/*
 * An account link in public form, either built empty for patches or copied from an internal link.
 */
package io.uacf.identity.sdk.model

import io.uacf.core.app.UacfUserAccountDomain
import io.uacf.identity.internal.model.UserAccountLink

class UacfUserAccountLink() {
    var domain: UacfUserAccountDomain? = null
    var domainUserId: String? = null
    var uacfUserConsentStatusProvider = UacfUserConsentStatusProvider()

    internal constructor(link: UserAccountLink) : this() {
        domain = link.domain
        domainUserId = link.domainUserId
        // Only the matrix version and ISO code are copied; updatedConsents stays empty.
        uacfUserConsentStatusProvider.consentMatrixVersion = link.consentMatrixVersion
        uacfUserConsentStatusProvider.isoCode = link.isoCode
    }
}
