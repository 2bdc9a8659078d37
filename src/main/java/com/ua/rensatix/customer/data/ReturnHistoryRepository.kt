package com.ua.rensatix.customer.data

import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.models.HistoryItem
import com.ua.zenvenix.ecomm.models.TransactionHistory
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

class ReturnHistoryRepository(
  private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
  private val scheduler: Scheduler = Schedulers.io()
) : ReturnHistoryRepo {

  /**
   * PublishSubject keeps no last value, so a subscriber attached after a load sees nothing until
   * the next one.
   */
  private val returnHistoryItemSubject: PublishSubject<HistoryData> = PublishSubject.create()
  /**
   * Grows with every successful page and is never cleared, so calling fetchReturnHistory again
   * appends the first page a second time.
   */
  private val returnHistoryItemCache: MutableList<HistoryItem.Return> = mutableListOf()
  private var isFetchingNextPage = false
  private var lastPageInfo: PageInfoDTO? = null

  /**
   * distinctUntilChanged drops an emission equal to the previous one, for example a page that
   * added no return items.
   */
  override fun getReturnHistoryItemListObservable(): Observable<HistoryData> =
    returnHistoryItemSubject.subscribeOn(scheduler).distinctUntilChanged()

  override fun fetchReturnHistory() {
    val returnHistoryDTOSingle = uacapi.getReturnHistory()
    subscribeToSingleReturnHistoryDTO(returnHistoryDTOSingle)
  }

  override fun fetchNextPage(): Boolean {
    val pageInfo = lastPageInfo
    // The flag stops overlapping page loads; a null lastPageInfo means no page has loaded yet.
    if (pageInfo != null && !isFetchingNextPage && pageInfo.hasNextPage) {
      val nextPageCursor = pageInfo.endCursor
      if (nextPageCursor != null) {
        return uacapi.getReturnHistory(nextPageCursor)?.let { returnHistorySingle ->
          subscribeToSingleReturnHistoryDTO(returnHistorySingle)
          true
        } ?: false
      }
    }
    return false
  }

  private fun subscribeToSingleReturnHistoryDTO(returnHistory: Single<TransactionHistory>) =
    returnHistory
      .subscribeOn(scheduler)
      .observeOn(scheduler)
      .doOnSubscribe {
        Timber.d("ReturnHistoryRepository.subscribeToSingleReturnHistoryDTO:")
        // Set on subscribe and cleared on both success and error, so a failed page does not block
        // later retries.
        isFetchingNextPage = true
      }
      .doOnError {
        Timber.d(it, "ReturnHistoryRepository.subscribeToSingleReturnHistoryDTO:")
        isFetchingNextPage = false
      }
      .doOnSuccess {
        Timber.d("ReturnHistoryRepository.subscribeToSingleReturnHistoryDTO:$it")
        isFetchingNextPage = false
        // The cursor advances only on success; after an error the same page is requested again.
        lastPageInfo = it.pageInfo
      }
      .map { it.orders.filterIsInstance<HistoryItem.Return>() }
      .doOnSuccess { returnHistoryItemCache.addAll(it) }
      .map<HistoryData> { HistoryData.Success(returnHistoryItemCache.toList()) }
      .onErrorReturn { HistoryData.Failure(it) }
      .subscribe(
        { returnHistoryDataList ->
          returnHistoryItemSubject.onNext(returnHistoryDataList)
        }
      )
}
