package com.ua.zenvenix.ecomm.dto.common

import androidx.annotation.Keep

/**
 * couponCode is the only field without a default; both amounts default to 0.0.
 */
@Keep
data class PriceAdjustmentDTO(
        val couponCode: String,
        val description: String? = null,
        val discountAmount: Double = 0.0,
        val discountPrice: Double = 0.0) {
    companion object
}
