package com.ua.zenvenix.ecomm.components.checkout.viewmodel

import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO

/*
    This sealed class defines the various results from starting order placement to order placement
    completed, e.g. view state errors, i.e. incomplete basket-view-data
 */
sealed class OrderResult {
    /**
     * Reported when PayPal is the current payment method but its authorization is not valid.
     */
    object PayPalInvalid : OrderResult()
    data class Success(val orderConfirmation: OrderConfirmationDTO) : OrderResult()
    /**
     * Holds either a view-state error from the checks or an error returned by the request.
     */
    data class OrderFailed(val error: Throwable) : OrderResult()
}
