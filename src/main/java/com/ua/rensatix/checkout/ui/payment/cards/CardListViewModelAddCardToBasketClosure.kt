package com.ua.rensatix.checkout.ui.payment.cards

import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ui.models.PaymentCardItem
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.CheckoutAnalyticsEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import timber.log.Timber

/**
 * Adds a saved card to the basket as a suspend closure run with the view model's members in scope;
 * on failure the card selection and billing flag are rolled back.
 */
internal class CardListViewModelAddCardToBasketClosure(
    private val paymentItem: PaymentCardItem,
    private val viewModel: CardListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            val paymentCard = paymentItem.card
            // Keep the current flag so it can be restored if adding the card fails.
            val forceBillingAddressUnselected = preferenceManager.forceBillingAddressUnselected
            // Set before the basket call so the billing address stays unselected while the card is
            // applied; restored on failure.
            preferenceManager.forceBillingAddressUnselected = true

            // PayPal and Klarna are cleared first so the card becomes the basket's payment.
            removePayPal()
            removeKlarnaFromBasket()

            val instrument = BasketInput.Add.TokenizedCard(
                cardExpiryDate = "${paymentCard.expiresMonth?.padStart(2, '0')}${paymentCard.expiresYear}",
                cardType = paymentCard.cardType ?: "",
                creditCardLastFour = paymentCard.lastFour ?: "",
                creditCardToken = paymentCard.cardToken ?: ""
            )
            basketRepos.addToBasket(instrument).run {
                runCatching {
                    await()
                }
            }
                .onFailure { e ->
                    Timber.d(e, "CardListViewModel.addCardToBasket:")
                    resetSelectedCard()
                    _viewStateFlow.update {
                        it.copy(viewEvent = CardListViewModel.ViewEvent.ShowSnackBar(R.string.oops_something_went_wrong))
                    }
                    preferenceManager.forceBillingAddressUnselected = forceBillingAddressUnselected
                }
                .onSuccess { session ->
                    AnalyticEvent.logEvent(CheckoutAnalyticsEvents.PaymentCardUpdated())
                }
        }
    }
}
