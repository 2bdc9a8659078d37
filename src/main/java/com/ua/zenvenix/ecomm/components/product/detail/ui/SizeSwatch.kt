package com.ua.zenvenix.ecomm.components.product.detail.ui

import com.ua.zenvenix.ecomm.EcommConstants
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO
import com.ua.zenvenix.ecomm.dto.product.SizePreferenceOptionDTO

/**
 * Immutable value holding one size option of a product; equality and copy come from the data
 * class. Every field but productDetailImages and the three Boolean flags is nullable, and
 * isGiftCardSizeSwatch defaults to false.
 */
data class SizeSwatch(
    val id: String?,
    val sizeName: String?,
    val sizeCode: String?,
    val styleCode: String?,
    val sku: String?,
    val colorWay: String?,
    val prices: ProductPricesDTO?,
    val available: Boolean,
    val preOrderFlag: Boolean,
    val employeeEligible: Boolean,
    val vipEligible: Boolean,
    val madeForOutlet: Boolean,
    val alertMessage: String?,
    val customerProfile: EcommConstants.CustomerProfiles?,
    val baseSizeDisplayName: String?,
    val extendedSizeName: String?,
    val productDetailImages: List<ProductDetailImage>,
    val isGiftCardSizeSwatch: Boolean = false,
    val preOrderMessage: String?,
    val exclusiveType: String?,
    val sizePreferenceOptionDTO: SizePreferenceOptionDTO? = null
)
