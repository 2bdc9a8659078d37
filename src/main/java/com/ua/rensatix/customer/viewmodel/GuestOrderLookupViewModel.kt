package com.ua.rensatix.customer.viewmodel

import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.dto.order.OrderDetailDTO
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.customer.data.OrdersDataManager
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Looks up a guest order by order number and email.
 */
class GuestOrderLookupViewModel(
    private val ordersDataManager: OrdersDataManager = ShopApplication.applicationInstance.component().provideOrdersDataManager(),
    private val scheduler: Scheduler = Schedulers.io()
) : ViewModel() {

    /**
     * Only sets the scheduler for subscribing; the caller must subscribe, and the order number and
     * email are passed through unchanged.
     */
    fun getGuestOrderDetail(orderNumber: String, email: String): Single<OrderDetailDTO> = ordersDataManager
        .getGuestOrderDetail(orderNumber, email)
        .subscribeOn(scheduler)
}
