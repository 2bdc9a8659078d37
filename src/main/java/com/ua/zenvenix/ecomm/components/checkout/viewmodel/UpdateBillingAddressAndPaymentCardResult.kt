package com.ua.zenvenix.ecomm.components.checkout.viewmodel

/**
 * Outcome of setting the billing address on the basket. Only success is reported.
 */
sealed class UpdateBillingAddressAndPaymentCardResult {
    object Success: UpdateBillingAddressAndPaymentCardResult()
}
