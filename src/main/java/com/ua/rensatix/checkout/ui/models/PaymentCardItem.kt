package com.ua.rensatix.checkout.ui.models

import com.ua.zenvenix.ecomm.dto.common.PaymentCardDTO

/**
 * Pairs a card with its detected type and selection state; equality includes all three.
 */
data class PaymentCardItem(
    val card: PaymentCardDTO,
    val cardType: CreditCardType,
    val isSelected: Boolean) {

    companion object
}
