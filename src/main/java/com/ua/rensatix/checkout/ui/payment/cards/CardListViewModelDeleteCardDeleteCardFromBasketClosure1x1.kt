package com.ua.rensatix.checkout.ui.payment.cards

import com.ua.zenvenix.ecomm.dto.common.PaymentCardDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx3.await
import timber.log.Timber

internal class CardListViewModelDeleteCardDeleteCardFromBasketClosure1x1(
    private val viewModel: CardListViewModel,
    private val paymentCard: PaymentCardDTO
) : suspend (CoroutineScope) -> Result<Unit> {

    /**
     * Success when no basket payment matches the card, so deleting an unused card is not an error.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        with(viewModel) {
            val basketPaymentId = basketCcPayments?.find {
                it.paymentCard == paymentCard
            }?.savedPaymentId

            // A null result from removeFromBasket also falls through to success.
            return basketPaymentId?.run {
                Timber.d("CardListViewModel.deleteCard:basketPaymentId:${basketPaymentId}")

                basketRepos.removeFromBasket(
                    BasketInput.Remove.PaymentInstrument(
                        id = basketPaymentId
                    )
                )?.run {
                    runCatching {
                        await()
                    }.map { }
                }
            } ?: Result.success(Unit)
        }
    }
}
