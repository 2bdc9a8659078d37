package com.ua.zenvenix.ecomm.dto.order

import android.os.Parcelable
import com.ua.zenvenix.ecomm.dto.common.EGiftCardDetailsDTO
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderProductDTO(
    val asset: AssetDTO?,
    val quantity: Int,
    val sku: String? = null,
    val name: String? = null,
    val sizeName: String? = null,
    val colorName: String? = null,
    val salePrice: Double = 0.0,
    val discountPrice: Double = 0.0,
    val tax: Double = 0.0,
    val totalPrice: Double = 0.0,
    var eGiftCardDetails: EGiftCardDetailsDTO? = null,
    val isEligibleForReturn: Boolean
) : Parcelable {

    /**
     * Gift cards return the whole sku; other products return the text before the first hyphen, so
     * "1234-001-LG" yields "1234". A null sku gives null, and an sku with no hyphen is returned
     * whole.
     */
    fun getProductId(): String? {
        return if (isEGiftCard()) {
            sku
        } else {
            sku?.split("-")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.getOrNull(0)
        }
    }

    fun isEGiftCard(): Boolean {
        return eGiftCardDetails != null
    }

    companion object
}
