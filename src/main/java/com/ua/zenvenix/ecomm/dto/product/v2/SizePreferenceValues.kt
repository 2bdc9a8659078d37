package com.ua.zenvenix.ecomm.dto.product.v2

data class SizePreferenceValues(
    val gender: String,
    val productType: String,
    val sizeType: String
) {
    /**
     * Maps a nullable API fragment to non-null fields; a missing type or size type becomes an
     * empty string rather than null.
     */
    constructor(
        sizePreferenceType: com.ua.zenvenix.ecomm.uacapi.model.fragment.Product.SizePreferenceType?,
        sizeType: String?
    ) : this(
        sizePreferenceType?.gender ?: "",
        sizePreferenceType?.productType ?: "",
        sizeType ?: ""
    )
}
