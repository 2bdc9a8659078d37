package com.ua.rensatix.review.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Builds one view-data row per size, with isSelected true where the size equals selectedSize.
 */
class ReviewSizeSelectionViewModel(
    initialSizeSelection: String?,
    private val sizeList: List<String>,
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    // the latest list, for the sheet that subscribes after init built the first one
    private val sizeViewDataListSubject = BehaviorSubject.create<List<ReviewSizeViewData>>()

    val sizeViewDataListObservable: Observable<List<ReviewSizeViewData>> =
        sizeViewDataListSubject.subscribeOn(scheduler)
    var selectedSize: String? = null
        set(value) {
            field = value
            // Every assignment rebuilds the whole list on the scheduler. A null or unknown value
            // leaves every row unselected.
            Single.fromCallable {
                List(sizeList.size) { sizeIndex ->
                    val sizeItem = sizeList[sizeIndex]
                    // Duplicate entries in sizeList that equal the value are all marked selected.
                    ReviewSizeViewData(sizeItem, sizeList[sizeIndex] == value)
                }
            }
                .subscribeOn(scheduler)
                .subscribe(
                    { res ->
                        Timber.d("ReviewSizeSelectionViewModel.setSelection: $res")
                        sizeViewDataListSubject.onNext(res)
                    }, { throwable ->
                        Timber.e(throwable, "ReviewSizeSelectionViewModel.setSelection: ")
                    },
                    compositeDisposable
                )
        }

    /**
     * This must be declared before the init block. Properties initialize in source order, and the
     * setter called from init adds to it.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        selectedSize = initialSizeSelection
    }

    override fun onCleared() {
        // Disposing here cancels any pending list build, so nothing is emitted after the ViewModel
        // is cleared.
        compositeDisposable.dispose()
    }

    class Factory(private val initialSizeSelection: String?, private val sizeList: List<String>) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            Timber.d("ReviewSizeSelectionViewModel.Factory.create: ${modelClass.simpleName}")
            // The cast is sound because the class was just checked to be assignable.
            @Suppress("UNCHECKED_CAST")
            return if (modelClass.isAssignableFrom(ReviewSizeSelectionViewModel::class.java)) {
                ReviewSizeSelectionViewModel(initialSizeSelection, sizeList) as T
            } else {
                throw IllegalArgumentException("ReviewSizeSelectionViewModel.Factory.create: ${modelClass.simpleName}")
            }
        }
    }
}
