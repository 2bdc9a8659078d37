package com.ua.rensatix.filtersort

import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ua.zenvenix.ecomm.dto.search.SearchRefinementValue
import com.ua.zenvenix.ecomm.dto.search.SearchSortOption
import com.ua.rensatix.filtersort.data.FilterViewData
import com.ua.rensatix.filtersort.data.SortViewData
import com.ua.rensatix.search.data.SearchDataDomain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

class FilterSortViewModel(
    private val searchDataDomain: SearchDataDomain,
    private val scheduler: Scheduler = Schedulers.io()
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    // Attribute ids of groups that can be collapsed, mapped to whether they are expanded
    private val isShowingMoreMap = ArrayMap<String, Boolean>()

    private val _sortViewDataSubject = BehaviorSubject.create<List<SortViewData>>()
    private val _filterGroupListSubject =
        BehaviorSubject.create<List<Triple<String, FilterViewData.Header, List<FilterViewData.Item>>>>()
    private val _totalCountSubject = BehaviorSubject.create<Int>()
    /**
     * Starts at 0 so subscribers get a count before the first search result arrives.
     */
    private val _selectedFilterCountSubject = BehaviorSubject.createDefault(0)

    /**
     * Because BehaviorSubject replays its latest value, late subscribers still receive the current
     * state.
     */
    val selectedFilterCountObservable: Observable<Int> = _selectedFilterCountSubject.subscribeOn(scheduler)

    init {
        Timber.d("FilterSortViewModel.init: ")
        compositeDisposable.add(
            searchDataDomain.sortOptionsAndRefinementsObservable
                .doOnNext {
                    _totalCountSubject.onNext(it.totalCount)
                    var count = 0
                    // Counts selected values across all refinements, for example 2 sizes and 1
                    // color give 3.
                    it.refinements.forEach { r -> count += r.values.count { v -> v.selected } }
                    _selectedFilterCountSubject.onNext(count)
                    // The sort list always starts with a single header row ahead of the options.
                    _sortViewDataSubject.onNext(listOf<SortViewData>(SortViewData.Header) + it.sortOptions.map { s ->
                        SortViewData.Item(s)
                    })
                }.map { sortOptionsAndRefinements ->
                    sortOptionsAndRefinements.refinements.map { refinement ->
                        val attributeId = refinement.attributeId
                        val header = FilterViewData.Header(refinement)

                        val items = refinement.values.map {
                            when (it) {
                                is SearchRefinementValue.Default -> FilterViewData.Item.Checkbox(it)
                                is SearchRefinementValue.Color.Hex -> FilterViewData.Item.Color.Hex(it)
                                is SearchRefinementValue.Color.Url -> FilterViewData.Item.Color.Url(it)
                                is SearchRefinementValue.Size -> FilterViewData.Item.Size(it)
                            }
                        }
                        // Collapsed groups show 8 colors or sizes, otherwise 4 entries
                        val maxItemCount =
                            if (items.firstOrNull() is FilterViewData.Item.Color || items.firstOrNull() is FilterViewData.Item.Size) 8
                            else 4

                        // A group enters the map as collapsed only on first sight when it exceeds
                        // its limit, so later emissions keep the user's expanded state; a group
                        // that shrinks to the limit or below is removed so it gets no footer.
                        if (refinement.values.size > maxItemCount && !isShowingMoreMap.containsKey(
                                attributeId
                            )
                        ) {
                            isShowingMoreMap[attributeId] = false
                        } else if (refinement.values.size <= maxItemCount && isShowingMoreMap.containsKey(
                                attributeId
                            )
                        ) {
                            isShowingMoreMap.remove(attributeId)
                        }
                        Triple(attributeId, header, items)
                    }
                }.subscribeOn(scheduler)
                .subscribe({
                    Timber.d("FilterSortViewModel.init: $it")
                    _filterGroupListSubject.onNext(it)
                }, { Timber.e(it, "FilterSortViewModel.init: ") }, {
                    Timber.w("FilterSortViewModel.init: ")
                })
        )
    }

    /**
     * No map entry means the group fits within its limit and gets no footer; true shows "less",
     * false shows "more".
     */
    private fun getFooterForAttributeId(id: String) = when (isShowingMoreMap[id]) {
        null -> null
        true -> FilterViewData.Footer.showLess(id)
        else -> FilterViewData.Footer.showMore(id)
    }

    private fun Triple<String, FilterViewData.Header, List<FilterViewData.Item>>.toList(): List<FilterViewData> {
        var items = third
        // Only collapsed groups are truncated; this limit is chosen from the first item, while the
        // map entry was set from the same first item, so a group of 10 checkboxes shows 4 and a
        // group of 10 sizes shows 8.
        if (isShowingMoreMap[first] == false) {
            // items is non-empty here because a collapsed entry is only added when the group has
            // more values than its limit.
            items = if (items.first() is FilterViewData.Item.Checkbox) {
                items.take(4)
            } else {
                items.take(8)
            }
        }
        // Each group renders as divider, header, its visible items, then an optional footer.
        return listOf<FilterViewData>(FilterViewData.Divider, second).plus(items)
            .let { list ->
                getFooterForAttributeId(first)?.let {
                    list.plus(it)
                } ?: list
            }
    }

    fun applyFilter(item: FilterViewData.Item) {
        Timber.d("FilterSortViewModel.applyFilter: ${item.filterState}")
        compositeDisposable.add(searchDataDomain.applyFilterState(item.filterState).subscribe({
            Timber.d("FilterSortViewModel.applyFilter: ")
        }, {
            Timber.e(it, "FilterSortViewModel.applyFilter: ")
            // A failed call brings no new lists: the last ones are sent again, so the sheet's loading ends.
            _filterGroupListSubject.value?.let { groups -> _filterGroupListSubject.onNext(groups) }
        }))
    }

    fun applySortOption(item: SortViewData.Item) {
        Timber.d("FilterSortViewModel.applySortOption: $item")
        compositeDisposable.add(searchDataDomain.applySortOption(
            SearchSortOption(
                id = item.id,
                label = item.label,
                order = item.order,
                selected = item.selected
            )
        ).subscribe({
            Timber.d("FilterSortViewModel.applySortOption: ")
        }, {
            Timber.e(it, "FilterSortViewModel.applySortOption: ")
            _filterGroupListSubject.value?.let { groups -> _filterGroupListSubject.onNext(groups) }
        }))
    }

    val filterViewDataObservable: Observable<List<FilterViewData>>
        get() = _filterGroupListSubject.map<List<FilterViewData>> { list ->
            mutableListOf<FilterViewData>().apply {
                list.forEach {
                    addAll(it.toList())
                }
            }
        }.subscribeOn(scheduler)

    val sortViewDataObservable: Observable<List<SortViewData>>
        get() = _sortViewDataSubject.subscribeOn(scheduler)

    val totalCountObservable: Observable<Int>
        get() = _totalCountSubject.subscribeOn(scheduler)

    override fun onCleared() {
        Timber.d("FilterSortViewModel.onCleared: ")
        // Disposing ends the search subscription and any pending filter, sort or reset calls when
        // the ViewModel is cleared.
        compositeDisposable.dispose()
    }

    fun reset() {
        Timber.d("FilterSortViewModel.reset: ")
        compositeDisposable.add(
            searchDataDomain.clearSortOptionAndFilterState()
                .subscribe({
                    Timber.d("FilterSortViewModel.reset: ")
                }, {
                    Timber.e(it, "FilterSortViewModel.reset: ")
                    _filterGroupListSubject.value?.let { groups -> _filterGroupListSubject.onNext(groups) }
                })
        )
    }

    fun toggleShowMore(id: String) {
        Timber.d("FilterSortViewModel.toggleShowMore: $id")
        // Ids not in the map are ignored, so toggling a group without a footer changes nothing.
        isShowingMoreMap[id]?.let { isShowingMoreMap[id] = !it }
        // Re-emitting the last group list makes filterViewDataObservable rebuild rows with the new
        // expanded state without a new search result; before the first result nothing is emitted.
        _filterGroupListSubject.value?.let { _filterGroupListSubject.onNext(it) }
    }

    class Factory(private val searchDataDomain: SearchDataDomain) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only FilterSortViewModel or its supertypes can be created; any other class throws.
            return if (modelClass.isAssignableFrom(FilterSortViewModel::class.java)) {
                FilterSortViewModel(searchDataDomain, Schedulers.io()) as T
            } else {
                throw IllegalArgumentException("FilterSortViewModel.Factory:" + modelClass.simpleName)
            }
        }
    }
}
