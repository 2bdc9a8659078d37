/*
 * Merges the repository's size options, the user's saved sizes and the selected tab index into
 * rows for one gender group. The tab titles and the rows are separate streams, and both are
 * subscribed on the given scheduler. updateSelection pushes a new index into a subject, which
 * makes the rows stream recompute. Repository errors are passed through on their own stream.
 */
package com.ua.rensatix.size

import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.components.common.data.UserSelectedSizePreference
import com.ua.zenvenix.ecomm.dto.size.SizePreferenceOption
import com.ua.rensatix.common.app.ShopApplication
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The size preferences screen: the gender groups (tabs), and for the selected group each product
 * type's header followed by its size types, each with the size the user saved for it.
 */
class SizePreferencesViewModel(
    sizePreferencesRepo: SizePreferencesRepo = ShopApplication.applicationInstance.component().provideSizePreferencesRepository(),
    scheduler: Scheduler = Schedulers.computation(),
) : ViewModel() {

    var selectedIndex: Int = 0
        private set
    /**
     * The subject is seeded with 0 so combineLatest can emit as soon as options and saved sizes
     * arrive, before any tab is tapped.
     */
    private val selectedIndexSubject = BehaviorSubject.createDefault(selectedIndex)

    val preferredSizeSelectionsObservable: Observable<List<String>> = sizePreferencesRepo.sizePreferenceOptions
        .map { options -> options.map { it.title } }
        .toObservable()
        .subscribeOn(scheduler)

    /**
     * This emits only after all three sources have emitted; an index outside the options list
     * gives an empty list rather than an error.
     */
    val preferredSizeViewDataObservable: Observable<List<SizePreferencesViewData>> = Observable.combineLatest(
        sizePreferencesRepo.sizePreferenceOptions.toObservable(),
        sizePreferencesRepo.userSelectedSizePreferenceObservable,
        selectedIndexSubject,
    ) { options, saved, index -> options.getOrNull(index)?.let { toViewData(it, saved) }.orEmpty() }
        .subscribeOn(scheduler)

    val viewDataErrorObservable: Observable<SizePreferenceReposError> = sizePreferencesRepo.observeRepositoryError()

    /**
     * The field is set before the subject emits, so code that reads selectedIndex during the
     * emission sees the new value.
     */
    fun updateSelection(index: Int) {
        selectedIndex = index
        selectedIndexSubject.onNext(index)
    }

    private fun toViewData(option: SizePreferenceOption, saved: Set<UserSelectedSizePreference>): List<SizePreferencesViewData> =
        option.productTypes.flatMap { productType ->
            val id = "${option.id}_${productType.productType}"
            listOf(ProductTypeHeader(id, productType.title)) + productType.sizeTypes.map { sizeType ->
                val preference = saved.firstOrNull {
                    it.gender == option.gender && it.productType == productType.productType && it.sizeType == sizeType.sizeType
                }
                val list = sizeType.options.map { sizeOption ->
                    val isSaved = sizeOption.size == preference?.size
                    // The extended size is attached only to the option that matches the saved
                    // size, and every other option gets null.
                    SizeOptionSelection(sizeOption.size, sizeOption.displayName, isSaved, preference?.extendedSize.takeIf { isSaved })
                }
                SizeTypeData("${id}_${sizeType.sizeType}", sizeType.title, option.gender, productType.productType,
                    sizeType.sizeType, productType.sizeChartCode, list.firstOrNull { it.isSelected }, list)
            }
        }
}
