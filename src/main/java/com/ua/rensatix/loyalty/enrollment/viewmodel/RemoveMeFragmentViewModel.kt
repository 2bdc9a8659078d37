package com.ua.rensatix.loyalty.enrollment.viewmodel

import android.annotation.SuppressLint
import android.util.LruCache

import androidx.lifecycle.ViewModel

import com.ua.melmera.LoyaltyRewardsProvider
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

/**
 * Unenrolls the customer, then waits for one basket emission before completing.
 */
class RemoveMeFragmentViewModel(
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    private val lruCache: LruCache<Any, Any> = ShopApplication.applicationInstance.component()
        .provideLruCache(),
    private val scheduler: Scheduler = Schedulers.computation(),
) : ViewModel() {

    /**
     * Completes after the first basket emission that follows the customer result; if the basket
     * stream ends without emitting, firstOrError fails with NoSuchElementException.
     */
    private fun Single<Customer>.refreshBasket() =
        flatMapObservable { basketRepos.basketDtoObservable }
            .doOnNext { Timber.d("RemoveMeFragmentViewModel:refreshBasket:$it") }
            .firstOrError()
            .ignoreElement() //to make it Completable
            .doOnSubscribe { Timber.d("RemoveMeFragmentViewModel:refreshBasket") }
            .doOnComplete { Timber.d("RemoveMeFragmentViewModel:refreshBasket") }
            .doOnError { Timber.e(it, "RemoveMeFragmentViewModel:refreshBasket") }

    @SuppressLint("CheckResult")
    fun unEnrollCustomerFromLoyalty(): Completable {
        // Nothing runs until the returned Completable is subscribed; the caller owns that
        // subscription.
        return uacapi.unEnrollCustomerFromLoyalty()
            .subscribeOn(scheduler)
            .doOnSuccess { customer ->
                Timber.d("RemoveMeFragmentViewModel.unEnrollCustomerFromLoyalty:$customer")

                // Only a CustomerDTO updates the cached customer view data and clears the loyalty
                // provider; any other Customer is logged and the basket is still refreshed.
                if (customer is CustomerDTO) {
                    //cache the user
                    EcommUtils.updateCachedCustomerViewData(lruCache, CustomerViewData(customer))
                    //clear the loyalty provider singleton
                    LoyaltyRewardsProvider.clear()


                } else {
                    // The log tag names another view model, so searching logs by this class name
                    // misses this warning.
                    Timber.w("GoodNewsViewModel.enrollCustomerIntoLoyalty:$customer")
                }
            }
            .doOnError { Timber.e(it, "RemoveMeFragmentViewModel.unEnrollCustomerFromLoyalty:") }
            .refreshBasket()
    }

}
