package com.ua.rensatix.checkout.ui.payment.cards

import com.ua.zenvenix.ecomm.dto.common.PaymentCardDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx3.await
import timber.log.Timber

internal class CardListViewModelDeleteCardDeleteCardFromCustomerClosure1x1(
    private val viewModel: CardListViewModel,
    private val paymentCard: PaymentCardDTO
) : suspend (CoroutineScope) -> Result<Unit> {

    /**
     * Success when the card is not among the customer's saved payments; only a failed delete
     * returns a failure.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        with(viewModel) {
            val customerSavedPaymentId = customerPaymentMethods?.find {
                it.paymentCard == paymentCard
            }?.savedPaymentId

            return customerSavedPaymentId?.run {
                Timber.d("CardListViewModel.deleteCard:customerSavedPaymentId:${customerSavedPaymentId}")

                // A null result from the delete call also falls through to success.
                customerRepos.deleteSavedPaymentInstrument(
                    paymentInstrumentId = customerSavedPaymentId
                )?.run {
                    runCatching {
                        await()
                    }.map { }
                }
            } ?: Result.success(Unit)
        }
    }
}
