package com.ua.zenvenix.ecomm.dto.common

import androidx.annotation.Keep

@Keep
data class PaymentMethodDTO(
    val savedPaymentId: String? = null,
    val type: String? = null,

    val paymentCard: PaymentCardDTO? = null,

    val giftCard: GiftCardDTO? = null,

    val payPal: PayPalDTO? = null,

    val klarna: KlarnaDTO? = null,

    val amount: Double = 0.0,
) {
    companion object
}
