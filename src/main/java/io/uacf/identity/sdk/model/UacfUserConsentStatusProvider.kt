/*
 * A plain mutable holder: updatedConsents starts empty and maps each consent key to its new value,
 * while the other two fields start null.
 */
package io.uacf.identity.sdk.model

/**
 * The consents of an account link being changed, with the consent matrix version and the ISO
 * country code they were given under.
 */
class UacfUserConsentStatusProvider {
    var updatedConsents: MutableMap<String, Boolean> = mutableMapOf()
    var consentMatrixVersion: String? = null
    var isoCode: String? = null
}
