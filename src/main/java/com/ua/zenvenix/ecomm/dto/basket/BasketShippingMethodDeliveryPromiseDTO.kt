package com.ua.zenvenix.ecomm.dto.basket

/**
 * Both bounds default to 0 when the payload omits them.
 */
data class BasketShippingMethodDeliveryPromiseDTO(
    val min: Int = 0,
    val max: Int = 0
)
