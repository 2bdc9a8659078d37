package com.ua.rensatix.checkout.discounts

import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import kotlinx.coroutines.flow.FlowCollector

/** Maps a [BasketSession] to a list of [AppliedGiftCard]s and forwards it downstream. */
class GiftCardMappingCollector<T>(
    private val downstream: FlowCollector<List<AppliedGiftCard>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException for any non-BasketSession value; a null
        // basket yields an empty list rather than skipping the emission.
        val basket = (value as BasketSession).orNull
        val appliedCards = basket?.giftCardPayments?.mapNotNull { payment ->
            val paymentId = payment.savedPaymentId ?: return@mapNotNull null
            AppliedGiftCard(
                id = paymentId,
                lastFour = payment.giftCard?.cardNumber?.takeLast(4).orEmpty(),
                amountApplied = payment.amount,
                remainingBalance = payment.giftCard?.let { it.balance - payment.amount } ?: 0.0,
            )
        }.orEmpty()
        downstream.emit(appliedCards)
    }
}
