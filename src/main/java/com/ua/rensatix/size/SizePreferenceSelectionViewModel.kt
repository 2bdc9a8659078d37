package com.ua.rensatix.size

import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.components.common.data.UserSelectedSizePreference
import com.ua.zenvenix.ecomm.dto.product.SizeChartDTO
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Keeps the size options for one size type and tracks the user's pick against the originally saved
 * option, so saving only touches the repository when the pick actually changed.
 */
class SizePreferenceSelectionViewModel(
    private val original: SizeTypeData,
    private val sizePreferencesRepo: SizePreferencesRepo = ShopApplication.applicationInstance.component().provideSizePreferencesRepository(),
    private val analyticsManagerImpl: AnalyticsManagerImpl = ShopApplication.applicationInstance.component().provideAnalyticsManager(),
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private var currentSelection: SizeOptionSelection? = original.selectedSizeOption
    private var currentSelectionList = original.list
    private val compositeSubscription = CompositeDisposable()

    private val sizeOptionSelectionListSubject: BehaviorSubject<List<SizeOptionSelection>> = BehaviorSubject.create()
    val sizeOptionSelectionListObservable: Observable<List<SizeOptionSelection>> = sizeOptionSelectionListSubject.subscribeOn(scheduler)

    var sizeChartDTO: SizeChartDTO? = null

    init {
        Timber.d("SizePreferenceSelectionViewModel.init:${original}")
        // Emits the starting list right away so a subscriber sees the original selections before
        // any tap.
        sizeOptionSelectionListSubject.onNext(currentSelectionList)
        compositeSubscription.add(
            sizePreferencesRepo.sizeChartData
                .observeOn(scheduler)
                .subscribeOn(scheduler)
                .map {
                    // Several charts can come back; only the one matching this size type's chart
                    // code is kept, and the first match wins.
                    it.filter { dto ->
                        dto.sizeChartCode == original.sizeChartCode
                    }
                }
                .subscribe({
                    Timber.d("SizePreferenceSelectionViewModel.sizePreferencesRepos.getSizeChartData:$it")
                    // Stays null when no chart matches or the load fails, so readers must handle a
                    // missing chart.
                    sizeChartDTO = it.firstOrNull()
                }, {
                    Timber.e(it, "SizePreferenceSelectionViewModel.sizePreferencesRepos.getSizeChartData")
                })
        )
    }

    private fun userSelectedSizePreference(sizeOptionSelection: SizeOptionSelection) =
        UserSelectedSizePreference(
            original.gender,
            original.productType,
            original.sizeType,
            sizeOptionSelection.size,
            sizeOptionSelection.extendedSize
        )

    fun clearSelection() {
        // Rebuilds the list with every item unselected, then updates state and emits it on the
        // scheduler.
        Single.just(currentSelectionList)
            .map { item -> item.map { it.copy(isSelected = false) } }
            .subscribeOn(scheduler)
            .subscribe({
                currentSelection = null
                currentSelectionList = it
                sizeOptionSelectionListSubject.onNext(currentSelectionList)
            }, {
                Timber.e(it, "SizePreferenceSelectionViewModel.clearSelection")
            })
    }

    fun doesExtendedSizesExist(): Boolean {
        // Checks the original saved option, not the current pick, so clearing or changing the
        // selection does not change the answer.
        return original.selectedSizeOption?.extendedSize != null
    }

    override fun onCleared() {
        compositeSubscription.dispose()
        super.onCleared()
    }

    fun saveSelection(): Completable {
        // Saves the new selection, or removes the previous one when the selection was cleared
        val completable = if (currentSelection == original.selectedSizeOption) {
            Completable.complete()
        } else {
            // A cleared selection with a previous saved option removes that preference; with
            // nothing saved before, there is nothing to do.
            currentSelection?.let { current ->
                sizePreferencesRepo.saveSizePreference(userSelectedSizePreference(current))
            } ?: original.selectedSizeOption?.let { current ->
                sizePreferencesRepo.removeSizePreference(userSelectedSizePreference(current))
            } ?: Completable.complete()
        }
        return completable
            .doOnError { analyticsManagerImpl.sizePreferenceSaveError(it.message ?: "Unknown Error") }
            .subscribeOn(scheduler)
    }

    fun selectionMade(sizeOptionSelection: SizeOptionSelection) {
        Timber.d("selectionMade: currentSelection:$currentSelection, sizeOptionSelection:$sizeOptionSelection")
        // Tapping the already selected option does nothing, so it does not toggle off.
        if (currentSelection != sizeOptionSelection) {
            Single.just(currentSelectionList)
                .map { selectionList -> selectionList.map { it.copy(isSelected = it == sizeOptionSelection) } }
                .subscribeOn(scheduler)
                .subscribe({
                    Timber.d("selectionMade.map: currentSelection:$currentSelection, sizeOptionSelection:$sizeOptionSelection, it:$it")
                    // Stored with isSelected set so it compares equal to the matching item in the
                    // rebuilt list and to a saved option.
                    currentSelection = sizeOptionSelection.copy(isSelected = true)
                    currentSelectionList = it
                    sizeOptionSelectionListSubject.onNext(currentSelectionList)
                }, {
                    Timber.e(it, "SizePreferenceSelectionViewModel.selectionMade")
                })
        }
    }
}
