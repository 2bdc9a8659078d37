package com.ua.rensatix.checkout.ui.payment.cards

import com.ua.tordano.tokenization.ui.AurusSessionResult
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.rensatix.R
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.CheckoutAnalyticsEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import timber.log.Timber

internal class CardListViewModelAddOneTimeTokenizedCardToBasketClosure(
    private val aurusSessionResult: AurusSessionResult,
    private val viewModel: CardListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            Timber.d("CardListViewModel.addOneTimeTokenizedCardToBasket: aurusSessionResult:$aurusSessionResult")

            // Keep the current flag so it can be restored if adding the card fails.
            val forceBillingAddressUnselected = preferenceManager.forceBillingAddressUnselected
            _viewStateFlow.update {
                it.copy(isLoading = true)
            }
            preferenceManager.forceBillingAddressUnselected = true

            removePayPal()
            removeKlarnaFromBasket()

            // Only accept a masked number that ends in four digits.
            val maskedPan = aurusSessionResult.maskedCardNum
                .takeIf { Regex("([0-9]{4})$").containsMatchIn(aurusSessionResult.maskedCardNum) }
            // A masked number without four trailing digits yields null here, so no basket call is
            // made and the error snackbar is shown.
            val oneTimeTokenizedCard = maskedPan?.let {
                basketRepos.addToBasket(
                    BasketInput.Add.OneTimeTokenizedCard(
                        cardExpiryDate = aurusSessionResult.cardExpiryDate,
                        cardType = aurusSessionResult.cardType,
                        creditCardLastFour = maskedPan.takeLast(4),
                        oneTimeToken = aurusSessionResult.oneTimeToken
                    )
                )
            }

            if (oneTimeTokenizedCard == null) {
                _viewStateFlow.update {
                    it.copy(viewEvent = CardListViewModel.ViewEvent.ShowSnackBar(R.string.oops_something_went_wrong))
                }
            } else {
                // Awaiting inside runCatching turns a failed add into a snackbar instead of a
                // thrown exception.
                runCatching { oneTimeTokenizedCard.await() }
                    .onSuccess {
                        // The token is refreshed only after a successful add.
                        refreshAurusToken()
                        AnalyticEvent.logEvent(CheckoutAnalyticsEvents.PaymentCardUpdated())
                    }
                    .onFailure {
                        _viewStateFlow.update {
                            it.copy(viewEvent = CardListViewModel.ViewEvent.ShowSnackBar(R.string.oops_something_went_wrong))
                        }
                        // The billing flag is restored on a failed add, but not when the masked
                        // number was rejected.
                        preferenceManager.forceBillingAddressUnselected = forceBillingAddressUnselected
                    }
            }
            // Loading is cleared on every path, including the rejected-number one.
            _viewStateFlow.update {
                it.copy(isLoading = false)
            }
        }
    }
}
