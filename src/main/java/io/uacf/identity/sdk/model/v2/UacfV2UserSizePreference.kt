/*
 * A public read-only copy of one internal size preference: gender, product type, size type, size
 * and extended size, all nullable strings.
 */
package io.uacf.identity.sdk.model.v2

import io.uacf.identity.internal.model.v2.V2UserSizePreference

class UacfV2UserSizePreference internal constructor(preference: V2UserSizePreference) {
    val gender: String? = preference.gender
    val productType: String? = preference.productType
    val sizeType: String? = preference.sizeType
    val size: String? = preference.size
    val extendedSize: String? = preference.extendedSize
}
