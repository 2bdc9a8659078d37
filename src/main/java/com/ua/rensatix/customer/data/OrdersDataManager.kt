package com.ua.rensatix.customer.data

import com.ua.zenvenix.ecomm.dto.order.OrderDetailDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnDetailDTO
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException
import timber.log.Timber

/**
 * Order and return lookups log failures and pass errors on unchanged to subscribers.
 */
class OrdersDataManager(
  private val uacapi: Uacapi,
  private val scheduler: Scheduler = Schedulers.computation(),
) {

  fun getOrderDetailSingle(orderNo: String): Single<OrderDetailDTO> {
    return uacapi.getOrder(orderNo)
      .subscribeOn(scheduler)
      .doOnError { t -> handleUacapiExceptions(t, "Failed to fetch order detail") }
      .applyStoreData()
      .also { Timber.d("OrdersDataManager.getOrderDetailSingle:$orderNo") }
  }

  fun getGuestOrderDetail(orderNumber: String, email: String): Single<OrderDetailDTO> =
    uacapi.getGuestOrder(orderNumber, email)
      .subscribeOn(scheduler)
      .doOnError { t -> handleUacapiExceptions(t, "Failed to fetch guest order detail") }
      .applyStoreData()

  fun getReturnDetail(rmaNumber: String): Single<ReturnDetailDTO?> =
    uacapi.getReturnDetail(rmaNumber)
      .subscribeOn(scheduler)
      .doOnError { t -> handleUacapiExceptions(t, "Failed to fetch guest order detail") }

  /**
   * Only the first BOPIS fulfillment gets its store filled in; with no BOPIS fulfillment or no
   * storeId the order passes through unchanged.
   */
  private fun Single<OrderDetailDTO?>.applyStoreData() =
    flatMap { order ->
      order!!.fulfillments
        .firstOrNull { it.isBopis }
        ?.let { bopisFulfillment ->
          bopisFulfillment.storeId
            ?.let { uacapi.getStore(it) }
            ?.map<OrderDetailDTO> { store ->
              Timber.d("OrdersDataManager.fetchStoreDataSingle.getStore:$store")
              // Removes the original and appends the copy with the store, so the BOPIS fulfillment
              // moves to the end of the list.
              val fulfillments =
                order.fulfillments.minus(bopisFulfillment).plus(bopisFulfillment.copy(storeDTO = store))
              order.copy(fulfillments = fulfillments)
            }
            // A failing store lookup leaves the order as it loaded, without its store.
            ?.onErrorReturnItem(order)
        }
      ?: Single.just(order)
    }

  /** log the exception */
  private fun handleUacapiExceptions(throwable: Throwable, message: String) {
    // Apollo and HTTP errors log at info level with their type or code; anything else logs as a
    // warning with the stack trace.
    if (throwable is UacapiApolloException) {
      Timber.i(
        "UACAPI exception - type: %s, errorMessage: %s",
        throwable.type.toString(),
        throwable.errorMessage,
      )
    } else if (throwable is HttpException) {
      Timber.i("Http error code: %d - message %s", throwable.code(), throwable.message())
    } else {
      // Some other exception occurred, and will likely be rethrown.
      Timber.w(throwable, message)
    }
  }
}
