package com.ua.rensatix.checkout.ui.payment.cards

import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.rensatix.checkout.ui.models.PaymentCardItem
import com.ua.rensatix.checkout.ui.utils.getCreditCardType
import com.ua.rensatix.common.util.DispatcherProvider
import com.ua.rensatix.common.util.DispatcherProviderImpl
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx3.asFlow

/**
 * Defaults resolve the shared repository instances; tests can pass their own.
 */
class GetAvailableCreditCardsFlowUseCase(
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    private val customerRepos: CustomerRepos = CustomerRepositoryProvider.getInstance(),
    private val dispatcherProvider: DispatcherProvider = DispatcherProviderImpl(),
) {
    operator fun invoke(): Flow<List<PaymentCardItem>> {
        // Repeated snapshots are dropped, and failed or empty results are skipped rather than
        // ending the flow, so the last good basket is kept.
        val basketDtoFlow = basketRepos.basketDtoObservable.asFlow().distinctUntilChanged().mapNotNull { it.getOrNull() }
        val customerDtoFlow = customerRepos.customerObservable.asFlow().distinctUntilChanged().mapNotNull { it.getOrNull() }

        // Nothing is emitted until both basket and customer have produced a value; after that,
        // each new value from either side rebuilds the whole list.
        return combine(basketDtoFlow, customerDtoFlow) { basketDto: BasketDTO, customerDto: CustomerDTO ->
            val ccPaymentRef = basketDto.ccCardPayments.firstOrNull()?.paymentCard

            val availableCards = customerDto.paymentMethods.mapNotNull {
                it.paymentCard?.let {
                    // A saved card is marked selected only when it equals the first card payment
                    // in the basket.
                    PaymentCardItem(it, it.getCreditCardType(), it == ccPaymentRef)
                }
            }

            // A basket card that is not among the customer's saved cards goes first, selected
            val newCard = basketDto.ccCardPayments.firstOrNull { card -> availableCards.none { it.card == card.paymentCard } }?.paymentCard
                ?.let {
                    PaymentCardItem(it, it.getCreditCardType(), true)
                }

            // With no card payments in the basket, this is just the saved cards, none of them
            // selected.
            listOfNotNull(newCard) + availableCards
        }.flowOn(dispatcherProvider.default)
    }

    companion object
}
