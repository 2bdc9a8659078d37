package com.ua.zenvenix.ecomm.dto.product

data class SizePreferenceOptionDTO(
    val sizeType: String,
    val size: String,
    val extendedSize: String? = null
) {
    /**
     * The empty companion object lets extension functions be declared on it.
     */
    companion object
}
