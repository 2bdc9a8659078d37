/*
 * A public read-only copy of an internal UserLocation's four fields, each nullable, read once at
 * construction.
 */
package io.uacf.identity.sdk.model

import io.uacf.identity.internal.model.UserLocation

class UacfUserLocation internal constructor(location: UserLocation) {
    val country: String? = location.country
    val region: String? = location.region
    val locality: String? = location.locality
    val postalCode: String? = location.postalCode
}
