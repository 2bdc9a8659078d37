package com.ua.rensatix.customer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ua.zenvenix.ecomm.dto.order.OrderDetailDTO
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.OrderDetailItem
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.customer.data.OrdersDataManager

import rx.h
import rx.m
import rx.p.b_2
import rx.p.g
import rx.t.a

import timber.log.Timber

/**
 * Loads one order's detail as soon as the model is built; results and failures reach observers
 * only through orderDetailItemListSubject. Defaults pull config, data manager and scheduler from
 * the application component, so tests can pass their own.
 */
class OrderDetailActivityViewModel(
    orderNumber: String,
    shopConfig: ShopConfig = ShopApplication.getApplicationInstance().component().provideShopConfig(),
    dataManager: OrdersDataManager = ShopApplication.getApplicationInstance().component().provideOrdersDataManager(),
    scheduler: h = a.a()
) :
    OrderDetailViewModel(shopConfig, scheduler) {

    init {
        val subscription: m = dataManager.getOrderDetailSingle(orderNumber)
            .k( g<OrderDetailDTO, List<OrderDetailItem>>{
                orderDetailToOrderDetailItems(it)
            })
            .p(scheduler)
            .m(scheduler)
            .o(
                b_2<List<OrderDetailItem>> {
                    Timber.d("OrderDetailActivityViewModel.dataManager.getOrderDetailSingle.onSuccess:" + it)
                    orderDetailItemListSubject.onNext(it)
                },
                b_2<Throwable> {
                    Timber.d(it, "OrderDetailActivityViewModel.dataManager.getOrderDetailSingle.onError")
                    // Forwarding the error terminates the subject, so observers get no further
                    // items from it.
                    orderDetailItemListSubject.onError(it)
                })
        // Kept in disposable so the pending request can be released with the model.
        disposable.add(subscription)
    }


    /**
     * Needed because the model takes an order number, which the default factory cannot supply.
     */
    class Factory(private val orderNumber: String) :
        ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return when {
                // Any other requested class fails fast instead of returning a wrong-typed model.
                modelClass.isAssignableFrom(OrderDetailActivityViewModel::class.java) ->
                    OrderDetailActivityViewModel(orderNumber) as T
                else ->
                    throw IllegalArgumentException("OrderDetailActivityViewModel.Factory:" + modelClass.simpleName)
            }
        }
    }
}
