package com.ua.rensatix.pdp.viewmodel

import androidx.lifecycle.ViewModel

import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.ClickedProductModalInShopThisLookDialogEventAction
import com.ua.rensatix.common.log.ViewDetailsFromShopThisOutfitDialogEventAction

import io.reactivex.rxjava3.disposables.CompositeDisposable

import timber.log.Timber

class ShopThisLookAnalyticsViewModel : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    /**
     * Disposes any subscriptions added to the container when the view model is cleared.
     */
    override fun onCleared() = compositeDisposable.dispose()

    fun clickedProductModalInShopThisLookDialogSendAnalytics(productId: String) {
        Timber.i("ShopThisLookAnalyticsViewModel.clickedProductModalInShopThisLookDialogSendAnalytics: productId:$productId")
        AnalyticEvent.logEvent(ClickedProductModalInShopThisLookDialogEventAction(productId))
    }

    fun viewDetailsFromShopThisOutfitDialog() {
        Timber.i("ShopThisLookAnalyticsViewModel.viewDetailsFromShopThisOutfitDialog:")
        AnalyticEvent.logEvent(ViewDetailsFromShopThisOutfitDialogEventAction())
    }
}
