package com.ua.rensatix.customer.viewmodel

import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.IdentityManager.UserState
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.customer.data.HistoryData
import com.ua.rensatix.customer.data.OrderHistoryRepo
import com.ua.rensatix.customer.data.toAdapterItems
import com.ua.rensatix.customer.ui.HistoryAdapter.Item
import com.ua.rensatix.customer.ui.HistoryAdapter.Item.Loading
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

class OrderHistoryViewModel(
    private val repository: OrderHistoryRepo =
        ShopApplication.applicationInstance.component()
            .provideOrderHistoryRepository(),
    private val scheduler: Scheduler = Schedulers.computation(),
    identityManager: IdentityManager =
        ShopApplication.applicationInstance.component().provideIdentityManager()
) : ViewModel() {

    private val disposable = CompositeDisposable()
    private val orderHistoryItemListSubject = BehaviorSubject.create<List<Item>>()
    private val loadingItem = Loading()

    init {
        Timber.d("OrderHistoryViewModel: $this")
        disposable.add(
            identityManager.userStateObservable.switchMap {
                if (it is UserState.LoggedIn) {
                    // Subscribes to the repository stream before starting the fetch, so the fetch
                    // result is not emitted before this chain is listening.
                    repository.orderHistoryItemListObservable.also { repository.fetchOrderHistory() }
                } else {
                    // Any state other than LoggedIn shows an empty history.
                    Observable.just(HistoryData.Success(listOf()))
                }
            }.observeOn(scheduler)
                .subscribeOn(scheduler)
                .map {
                    // A result with no data (orNull is null) keeps the current list but removes
                    // the loading row, so a failed page load clears the spinner without losing
                    // loaded items.
                    it.getOrNull()?.toAdapterItems() ?: orderHistoryItemListSubject.value.orEmpty() - loadingItem
                }
                .subscribe({ list ->
                    Timber.d("OrderHistoryViewModel.onNext:$list")
                    orderHistoryItemListSubject.onNext(list)
                }, { throwable ->
                    Timber.e(throwable, "OrderHistoryViewModel.onError:")
                })
        )
    }

    fun fetchNextPage() {
        val items = orderHistoryItemListSubject.value ?: listOf()
        // The loading row is appended only when the repository starts a fetch and one is not
        // already shown, so repeated scrolling never adds two.
        if (repository.fetchNextPage() && loadingItem !in items) {
            orderHistoryItemListSubject.onNext(items + loadingItem)
        }
    }

    /**
     * distinctUntilChanged stops rebinding when an emission equals the previous list.
     */
    val orderHistoryItemListObservable: Observable<List<Item>>
        get() = orderHistoryItemListSubject
            .subscribeOn(scheduler)
            .distinctUntilChanged()

    /**
     * Stops the identity and repository subscriptions with the view model.
     */
    override fun onCleared() {
        disposable.dispose()
    }
}
