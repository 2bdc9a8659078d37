package com.ua.rensatix.checkout.shippingmethod

import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the downstream collector so the flow stays one pass per basket.
 */
class ShippingMethodsCollector(
    private val collector: FlowCollector<Pair<List<ShippingMethod>, Boolean>>
) : FlowCollector<BasketDTO> {
    override suspend fun emit(value: BasketDTO) {
        // An empty line item list yields false, so pre-order is offered only when at least one
        // product allows it.
        val isPreOrderAvailable = value.lineItems.any { it.product.isPreOrderable }
        val shipment = value.nonEGiftCardShipment
        // A missing shipment or method list emits an empty list rather than skipping the basket.
        val methods = shipment?.availableShippingMethods?.map {
            ShippingMethod(
                id = it.id,
                title = it.name ?: "",
                estimatedArrival = it.estimatedArrival?.formatted("EEE, MMM d") ?: "",
                price = String.format("$%.2f", it.price),
                isFree = it.price == 0.0,
                isSelected = it.id == value.nonEGiftCardShipment?.selectedShippingMethod?.id
            )
        } ?: listOf()
        collector.emit(Pair(methods, isPreOrderAvailable))
    }
}
