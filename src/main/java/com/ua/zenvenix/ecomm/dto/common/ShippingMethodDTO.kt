package com.ua.zenvenix.ecomm.dto.common

import com.ua.zenvenix.ecomm.dto.basket.BasketShippingMethodDeliveryPromiseDTO
import com.ua.zenvenix.ecomm.dto.basket.BasketShippingMethodEstimatedArrivalDTO

/**
 * Represents a shipping method with associated details such as ID, price,
 * delivery promise, and estimated arrival information.
 *
 * @property id The unique identifier of the shipping method.
 * @property price The base price of the shipping method (default is 0.0).
 * @property deliveryPromise An optional object containing promised delivery details.
 * @property estimatedArrival An optional object containing estimated arrival details.
 */
data class ShippingMethodDTO(
    val id: String,
    val name: String?,
    val description: String?,
    val price: Double? = 0.0,
    val deliveryPromise: BasketShippingMethodDeliveryPromiseDTO? = null,
    val estimatedArrival: BasketShippingMethodEstimatedArrivalDTO? = null
) {
    /**
     * Empty companion object lets other code add extension functions as
     * ShippingMethodDTO.name(...). Note that price defaults to 0.0 but remains nullable, so an
     * explicit null is still possible and readers must handle it.
     */
    companion object
}
