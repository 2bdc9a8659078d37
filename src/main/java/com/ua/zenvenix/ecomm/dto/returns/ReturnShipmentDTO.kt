package com.ua.zenvenix.ecomm.dto.returns

/**
 * Both fields default to null, so a shipment can exist without tracking details yet.
 */
data class ReturnShipmentDTO(
    val trackingNumber: String? = null,
    val trackingUrl: String? = null,
)
