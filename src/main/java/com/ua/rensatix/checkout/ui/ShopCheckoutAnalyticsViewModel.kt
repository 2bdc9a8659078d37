package com.ua.rensatix.checkout.ui

import androidx.lifecycle.ViewModel

import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.rensatix.search.data.SearchBehavioralEventRepos
import com.ua.rensatix.search.data.SearchBehavioralEventReposProvider

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

class ShopCheckoutAnalyticsViewModel(
    private val searchBehavioralEventRepos: SearchBehavioralEventRepos = SearchBehavioralEventReposProvider,
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    fun trackProductsPurchased(orderConfirmation: OrderConfirmationDTO) {
        // Line items whose product has no style are skipped, so the list can be shorter than
        // lineItems.
        val orderedProductStyles: List<String> =
            orderConfirmation.lineItems.map { lineItem ->
                lineItem.product.style
            }.filterNotNull().toList()
        val orderTotalPrice = orderConfirmation.amounts.orderTotal

        Timber.d("ShopCheckoutAnalyticsViewModel.trackProductsPurchased: productIdList:$orderedProductStyles, revenue:$orderTotalPrice, orderId:${orderConfirmation.id}")

        // The subscription is held in compositeDisposable; the request runs on the given
        // scheduler, computation by default.
        compositeDisposable.add(
            searchBehavioralEventRepos.trackPurchase(orderedProductStyles, orderTotalPrice, orderConfirmation.id)
                .subscribeOn(scheduler)
                .subscribe(
                    { Timber.d("ShopCheckoutAnalyticsViewModel.trackProductsPurchased: ") },
                    TrackProductsPurchasedErrorConsumer
                )
        )
    }

}
