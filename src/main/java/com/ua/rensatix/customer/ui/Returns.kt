package com.ua.rensatix.customer.ui

import com.ua.zenvenix.ecomm.dto.order.OrderProductDTO

/**
 * Order detail click event for the returns of an order's products.
 */
internal data class Returns(val orderNumber: String, val productList: List<OrderProductDTO>) :
    OrderDetailClickEvent()
