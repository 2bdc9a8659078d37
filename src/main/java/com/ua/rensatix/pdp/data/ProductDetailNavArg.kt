package com.ua.rensatix.pdp.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * A product is opened either by style code with optional color and size, or by UPC.
 */
sealed interface ProductDetailNavArg : Parcelable {
    @Parcelize
    data class StyleColorSizeCode(
        val styleCode: String,
        val colorCode: String? = null,
        val sizeCode: String? = null,
    ) : ProductDetailNavArg

    @Parcelize
    data class UniversalProductCode(
        val upcCode: String,
    ) : ProductDetailNavArg
}
