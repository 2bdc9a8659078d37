package com.ua.zenvenix.ecomm.dto.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderShipmentDTO(
    val shipmentId: String? = null,
    val trackingUrl: String? = null,
    val trackingNumber: String? = null,
    val estimatedDelivery: String? = null,
    val dateShipped: String? = null,
    val dateDelivered: String? = null
) : Parcelable {

    /**
     * All three of shipmentId, trackingNumber and trackingUrl must be non-null and non-empty. The
     * delivery dates are not checked, so a shipment without a tracking link counts as not shipped.
     */
    fun isShipped(): Boolean {
        return !shipmentId.isNullOrEmpty() &&
            !trackingNumber.isNullOrEmpty() &&
            !trackingUrl.isNullOrEmpty()
    }
}
