package com.ua.rensatix.customer.data

import io.reactivex.rxjava3.core.Observable

/**
 * fetchNextPage returns true only when a next-page request was started.
 */
interface OrderHistoryRepo {
  fun fetchNextPage(): Boolean

  fun fetchOrderHistory()

  val orderHistoryItemListObservable: Observable<HistoryData>
}
