package com.ua.rensatix.customer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ua.zenvenix.ecomm.dto.order.OrderDetailDTO
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Builds the detail rows from an order that has already been fetched, with no further network
 * call.
 */
class GuestOrderDetailViewModel(
        orderDetail: OrderDetailDTO,
        scheduler: Scheduler = Schedulers.computation()
) : OrderDetailViewModel(scheduler = scheduler) {

    init {
        // The conversion runs on the given scheduler, and the subscription is kept in disposable
        // so that it is released together with the view model.
        disposable.add(
                Single.fromCallable {
                    orderDetailToOrderDetailItems(orderDetail)
                }.subscribeOn(scheduler)
                        .observeOn(scheduler)
                        .subscribe({
                            Timber.d("GuestOrderDetailViewModel.init.Single.onSuccess:$it")
                            orderDetailItemListSubject.onNext(it)
                        }, {
                            Timber.e(it, "GuestOrderDetailViewModel.init.Single.onError")
                            // Errors end the subject, so observers receive a terminal error rather
                            // than an empty list.
                            orderDetailItemListSubject.onError(it)
                        })
        )
    }

    /*---------------------------------------------
    FACTORY
    ---------------------------------------------*/

    class Factory(private val orderDetail: OrderDetailDTO) : ViewModelProvider.Factory {

        /**
         * Only this view model class is supported; any other requested class fails the require
         * check with its name in the message.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass.isAssignableFrom(GuestOrderDetailViewModel::class.java)) { "GuestOrderDetailViewModel.Factory:" + modelClass.simpleName }
            @Suppress("UNCHECKED_CAST")
            return GuestOrderDetailViewModel(orderDetail) as T
        }
    }
}
