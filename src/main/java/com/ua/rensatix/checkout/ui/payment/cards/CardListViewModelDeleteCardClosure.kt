package com.ua.rensatix.checkout.ui.payment.cards

import com.ua.rensatix.R
import com.ua.rensatix.checkout.ui.models.PaymentCardItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

/**
 * Deletes a card from the customer and the basket, showing a snack bar if either call fails.
 */
internal class CardListViewModelDeleteCardClosure(
    private val paymentItem: PaymentCardItem,
    private val model: CardListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val card = paymentItem.card

        // The old value is captured before the overwrite so it can be restored if either deletion
        // fails.
        val previousForceUnselectedValue = model.preferenceManager.getForceBillingAddressUnselected()
        // Forced unselected only when the card being deleted is the selected one.
        model.preferenceManager.setForceBillingAddressUnselected(paymentItem.isSelected)

        model._viewStateFlow.update {
            it.copy(isLoading = true)
        }

        // Both deletions start concurrently; neither waits for the other to begin.
        val deferredCustomerDelete = scope.async(
            block = CardListViewModelDeleteCardDeleteCardFromCustomerClosure1x1(model, card)
        )
        val deferredBasketDelete = scope.async(
            block = CardListViewModelDeleteCardDeleteCardFromBasketClosure1x1(model, card)
        )

        // The basket result is only awaited when the customer deletion succeeded.
        val hasError = deferredCustomerDelete.await().isFailure ||
            deferredBasketDelete.await().isFailure

        // On failure the earlier preference is put back; loading is cleared on both paths.
        if (hasError) {
            model._viewStateFlow.update {
                it.copy(viewEvent = CardListViewModel.ViewEvent.ShowSnackBar(
                    R.string.oops_something_went_wrong
                ))
            }

            // Restore the preference value that was in place before the deletion attempt.
            model.preferenceManager.setForceBillingAddressUnselected(previousForceUnselectedValue)
        }
        model._viewStateFlow.update {
            it.copy(isLoading = false)
        }
    }
}
