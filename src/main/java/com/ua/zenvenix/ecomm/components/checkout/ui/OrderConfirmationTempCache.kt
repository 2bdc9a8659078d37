package com.ua.zenvenix.ecomm.components.checkout.ui

import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO

/**
 * Process-wide holder shared by every screen. Values stay until they are overwritten or set to
 * null.
 */
object OrderConfirmationTempCache {
    var basketViewData: BasketViewData? = null
    var orderConfirmationDetail: OrderConfirmationDTO? = null
}
