package com.ua.zenvenix.ecomm.dto.common

import androidx.annotation.Keep

/**
 * shippingAddress and selectedShippingMethod are nullable yet have no default, so every caller
 * must pass them explicitly.
 */
@Keep
data class ShipmentDTO(
    val id: String,
    val isGift: Boolean = false,
    val giftMessage: String? = null,
    val shippingAddress: AddressDTO?,
    val selectedShippingMethod: ShippingMethodDTO?,
    val availableShippingMethods: List<ShippingMethodDTO>,
    val shipmentTotal: Double = 0.0,
    val shippingAmount: Double = 0.0,
) {
    companion object
}
