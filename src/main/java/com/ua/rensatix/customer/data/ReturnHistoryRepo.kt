package com.ua.rensatix.customer.data

import io.reactivex.rxjava3.core.Observable

interface ReturnHistoryRepo {
  /**
   * Emits the whole accumulated list on each load, not just the new page.
   */
  fun getReturnHistoryItemListObservable(): Observable<HistoryData>
  fun fetchReturnHistory()
  /**
   * Returns true only when a next-page request was started.
   */
  fun fetchNextPage(): Boolean
}
