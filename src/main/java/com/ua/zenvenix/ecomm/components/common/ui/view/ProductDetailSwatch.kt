package com.ua.zenvenix.ecomm.components.common.ui.view

import com.ua.zenvenix.ecomm.components.product.detail.ui.ColorSwatch
import com.ua.zenvenix.ecomm.components.product.detail.ui.ExtendedSizeSwatch
import com.ua.zenvenix.ecomm.components.product.detail.ui.SizeSwatch
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO

data class ProductDetailSwatch(
    var styleCode: String,
    val color: ProductColorDTO,
    val colorSwatch: ColorSwatch?,
    val sizeSwatches: List<SizeSwatch>?,
    val extendedSizes: List<ExtendedSizeSwatch>?,
    val productDetailImages: List<ProductDetailImage>?,
    val hasVideo: Boolean,
    val isClearance: Boolean,
    val isAvailableForSale: Boolean,
    var isFavorite: Boolean?,
) {

    /**
     * Computed once at construction; color is a val, so it cannot drift.
     */
    val colorCode: String? = colorCodeOf(color)
    val displayName: String? = color.name

    fun getProductId(): String {
        // An empty color code counts as missing, so the id never ends in a bare hyphen; e.g. style
        // "1234" with color "001" gives "1234-001".
        return if (colorCode.isNullOrEmpty()) {
            styleCode
        } else {
            "$styleCode-$colorCode"
        }
    }

    private fun colorCodeOf(color: ProductColorDTO?): String? {
        return if (color?.colorCode != null) {
            color.colorCode
        } else {
            null
        }
    }

    /**
     * Passing a value here makes isFavorite non-null from then on.
     */
    fun setFavorite(isFavorite: Boolean) {
        this.isFavorite = isFavorite
    }
}
