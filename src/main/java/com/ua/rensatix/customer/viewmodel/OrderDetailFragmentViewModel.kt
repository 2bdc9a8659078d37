package com.ua.rensatix.customer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.order.OrderDetailDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.OrderDetailItem
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import com.ua.rensatix.customer.data.OrdersDataManager
import com.ua.rensatix.customer.data.isNotFullyShipped
import com.ua.rensatix.customer.data.isShippedOrDelivered
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class OrderDetailFragmentViewModel(
        orderNumber: String,
        customerRepos: CustomerRepos = CustomerRepositoryProvider.getInstance(),
        dataManager: OrdersDataManager = ShopApplication.applicationInstance.component().provideOrdersDataManager(),
        private val identityManager: IdentityManager = ShopApplication.applicationInstance.component().provideIdentityManager(),
        scheduler: Scheduler = Schedulers.computation()
) : OrderDetailViewModel(scheduler = scheduler) {

    init {
        // Each customer emission triggers a fresh order fetch. flatMapMaybe keeps every request,
        // so responses can arrive out of order.
        disposable.add(customerRepos.customerObservable
            .flatMapMaybe { customer ->
                if (customer is CustomerDTO && orderNumber.isNotBlank()) {
                        dataManager.getOrderDetailSingle(orderNumber)
                                .map {
                                    val orderDetailItems = orderDetailToOrderDetailItems(it)
                                    val listWithLoyaltyPointsRow =
                                        if (customer.isLoyaltyEnrolled && orderDetailItems.any { item -> item is OrderDetailItem.Footer }) {
                                            val index =
                                                orderDetailItems.indexOfFirst { item -> item is OrderDetailItem.Footer }
                                            // Header goes first, the points row right after the footer
                                            buildList<OrderDetailItem> {
                                                it.loyaltyHeaderText()?.let { header ->
                                                    add(OrderDetailItem.LoyaltyHeader(text = header))
                                                }
                                                // Takes everything up to and including the first
                                                // Footer. For example, with a Footer at index 3 in 6
                                                // rows, rows 0 to 3 go here and rows 4 and 5 are
                                                // added after the points row.
                                                addAll(orderDetailItems.subList(0, index + 1))
                                                // The points row needs both points above zero and a
                                                // shipped or delivered status, because the two
                                                // takeIf calls are chained.
                                                val loyaltyPoints =
                                                    OrderDetailItem.LoyaltyPoints(it.totalLoyaltyPointsEarned)
                                                        .takeIf { _ -> it.totalLoyaltyPointsEarned > 0 }
                                                        .takeIf { _ -> isShippedOrDelivered(it.status) }
                                                loyaltyPoints?.let { points -> add(points) }
                                                addAll(orderDetailItems.subList(index + 1, orderDetailItems.lastIndex + 1))
                                            }
                                        } else {
                                            orderDetailItems
                                        }
                                    listWithLoyaltyPointsRow
                                }.toMaybe()
                    } else {
                        Maybe.empty()
                    }
                }
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe({
                    Timber.d("OrderDetailFragmentViewModel.dataManager.getOrderDetailSingle: $it")
                    orderDetailItemListSubject.onNext(it)
                }, {
                    Timber.e(it, "OrderDetailFragmentViewModel.dataManager.getOrderDetailSingle")
                    orderDetailItemListSubject.onError(it)
                })
        )
    }

    /**
     * Returns a string resource id. A shipped order with zero points falls through to the
     * not-fully-shipped check and then to null.
     */
    fun OrderDetailDTO.loyaltyHeaderText(): Int? =
        when {
            isShippedOrDelivered(status) && totalLoyaltyPointsEarned > 0 -> R.string.you_earned_points
            isNotFullyShipped(status) -> R.string.points_will_appear
            else -> null
        }

    fun isUserLoggedIn(): Boolean =
        identityManager.isUserLoggedIn()

    /*---------------------------------------------
    FACTORY
    ---------------------------------------------*/

    class Factory(private val orderNumber: String) : ViewModelProvider.Factory {

        /**
         * Builds the view model with default dependencies; only the order number comes from the
         * factory.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass.isAssignableFrom(OrderDetailFragmentViewModel::class.java)) { "OrderDetailFragmentViewModel.Factory:" + modelClass.simpleName }
            @Suppress("UNCHECKED_CAST")
            return OrderDetailFragmentViewModel(orderNumber) as T
        }
    }
}
