/*
 * A mutable size preference for a v2 patch; addSerializableFields registers its field names with
 * PatchUtils for the patch's serialization.
 */
package io.uacf.identity.sdk.model.v2.patch

import java.util.Locale

/**
 * One size preference to be set on the v2 user.
 */
class UacfV2PatchUserSizePreference(
    var gender: String?,
    var productType: String?,
    var sizeType: String?,
    var size: String?,
    var extendedSize: String? = null
) {
    companion object {
        /** Lets all fields of the size preferences through the patch's serialization. */
        fun addSerializableFields() {
            // The prefix is the lowercased class name plus a dot, so entries read like
            // uacfv2patchusersizepreference.sizeType. ENGLISH keeps the lowercasing independent of
            // the device locale.
            val prefix = "${UacfV2PatchUserSizePreference::class.simpleName?.lowercase(Locale.ENGLISH)}."
            listOf("gender", "productType", "sizeType", "size", "extendedSize").forEach {
                PatchUtils.addSerializableField(prefix + it)
            }
        }
    }
}
