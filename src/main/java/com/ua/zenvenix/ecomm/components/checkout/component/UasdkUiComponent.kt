package com.ua.zenvenix.ecomm.components.checkout.component

import com.ua.zenvenix.ecomm.components.checkout.viewmodel.CheckoutViewModel
import com.ua.zenvenix.ecomm.components.checkout.viewmodel.PaymentMethodViewModel

/**
 * Dependency injection entry points for the checkout view models.
 */
interface UasdkUiComponent {
    fun inject(checkoutViewModel: CheckoutViewModel)
    fun inject(paymentMethodViewModel: PaymentMethodViewModel)
}
