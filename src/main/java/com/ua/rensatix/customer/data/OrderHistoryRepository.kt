package com.ua.rensatix.customer.data

import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.models.HistoryItem
import com.ua.zenvenix.ecomm.models.TransactionHistory
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

class OrderHistoryRepository(
  private val uacapi: Uacapi = ShopApplication.applicationInstance.component()
    .provideUacapi(),
  private val scheduler: Scheduler = Schedulers.io(),
) : OrderHistoryRepo {
  /**
   * Accumulates every page fetched, so each emission carries all orders so far, not just the
   * latest page.
   */
  private val orderHistoryItemCache = ArrayList<HistoryItem.Order>()
  private var orderHistoryItemSubject: PublishSubject<HistoryData> = PublishSubject.create()

  private var lastPageInfo: PageInfoDTO? = null
  private var isFetchingNextPage = false

  override fun fetchNextPage(): Boolean {
    // No request starts when no page has loaded yet, a fetch is in flight, or the last page
    // reported no next page or cursor.
    return lastPageInfo?.takeIf { !isFetchingNextPage && it.hasNextPage }?.endCursor?.let {
      uacapi.getOrderHistory(previousEndCursor = it)?.subscribeToSingleOrderHistoryDTO()
    } != null
  }

  override fun fetchOrderHistory() {
    lastPageInfo = null
    orderHistoryItemCache.clear()
    uacapi.getOrderHistory().subscribeToSingleOrderHistoryDTO()
  }

  /**
   * distinctUntilChanged drops an emission equal to the previous one, e.g. a page that added no
   * orders.
   */
  override val orderHistoryItemListObservable: Observable<HistoryData>
    get() =
      orderHistoryItemSubject.subscribeOn(scheduler)
        .distinctUntilChanged()

  /**
   * The returned Disposable is dropped by both callers, so requests cannot be cancelled here.
   */
  private fun Single<TransactionHistory>.subscribeToSingleOrderHistoryDTO(): Disposable =
    subscribeOn(scheduler)
      .observeOn(scheduler)
      .doOnSubscribe {
        Timber.d("OrderHistoryRepository.subscribeToSingleOrderHistoryDTO.doOnSubscribe:")
        // Set on subscribe and cleared on success or error, blocking overlapping page loads.
        isFetchingNextPage = true
      }
      .doOnError { exception ->
        Timber.d(exception, "OrderHistoryRepository.subscribeToSingleOrderHistoryDTO:")
        isFetchingNextPage = false
      }
      .doOnSuccess {
        Timber.d("OrderHistoryRepository.subscribeToSingleOrderHistoryDTO:$it")
        isFetchingNextPage = false
        // Stored before filtering, so paging advances even when a page holds only returns or
        // excluded orders.
        lastPageInfo = it.pageInfo
      }
      .map { history ->
        history.orders.filterIsInstance<HistoryItem.Order>()
          .filterNot { it.isArmourBox }
      }
      .doOnSuccess(orderHistoryItemCache::addAll)
      .map<HistoryData> { HistoryData.Success(orderHistoryItemCache.toList()) }
      .onErrorReturn { HistoryData.Failure(it) }
      .subscribe {
        // Errors become Failure values, so the subject itself never terminates and later pages can
        // still emit.
        orderHistoryItemSubject.onNext(it)
      }
}
