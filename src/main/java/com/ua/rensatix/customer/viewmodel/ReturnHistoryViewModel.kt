package com.ua.rensatix.customer.viewmodel

import androidx.lifecycle.ViewModel
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.customer.data.ReturnHistoryRepo
import com.ua.rensatix.customer.data.toAdapterItems
import com.ua.rensatix.customer.ui.HistoryAdapter.Item
import com.ua.rensatix.customer.ui.HistoryAdapter.Item.Loading
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

class ReturnHistoryViewModel(
    private val repository: ReturnHistoryRepo =
        ShopApplication.applicationInstance.component()
            .provideReturnHistoryRepository(),
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private val disposable = CompositeDisposable()
    private val returnHistoryItemListSubject = BehaviorSubject.create<List<Item>>()
    private val loadingItem = Loading()

    init {
        disposable.add(
            repository.getReturnHistoryItemListObservable()
                .observeOn(scheduler)
                .subscribeOn(scheduler)
                .map {
                    // When a result carries no data, the existing list is kept minus the loading
                    // row, so the spinner disappears on failure.
                    it.getOrNull()?.toAdapterItems() ?: returnHistoryItemListSubject.value.orEmpty() - loadingItem
                }
                .subscribe({ list ->
                    Timber.d("ReturnHistoryViewModel.onNext:$list")
                    returnHistoryItemListSubject.onNext(list)
                }, { throwable ->
                    Timber.e(throwable, "ReturnHistoryViewModel.onError:")
                })
        )
        // Fetch starts after subscribing so the first result reaches the subject.
        repository.fetchReturnHistory()
    }

    fun fetchNextPage() {
        val items = returnHistoryItemListSubject.value ?: listOf()
        // Adds a single loading row only if a next page fetch actually started and none is
        // showing.
        if (repository.fetchNextPage() && loadingItem !in items) {
            returnHistoryItemListSubject.onNext(items + loadingItem)
        }
    }

    /**
     * Repeated equal lists are filtered out before reaching observers.
     */
    val returnHistoryItemListObservable: Observable<List<Item>>
        get() = returnHistoryItemListSubject
            .subscribeOn(scheduler)
            .distinctUntilChanged()

    /**
     * Disposes the repository subscription made in init.
     */
    override fun onCleared() {
        disposable.dispose()
    }
}
