package com.ua.rensatix.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.rensatix.R
import com.ua.rensatix.search.data.AutoCompleteRepositoryInstance
import com.ua.rensatix.search.data.DelegateAutoCompleteRepos
import com.ua.rensatix.search.data.EmptySuggestionsViewData
import com.ua.rensatix.search.data.SearchSuggestionsViewData
import app.search.dto.SuggestionsDto
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * This [ViewModel] is responsible for using a [DelegateAutoCompleteRepos] instance to display auto-complete blocks of recently
 * viewed and search suggestions for a given search term.
 */
class AutoCompleteViewModel(
    private val autoCompleteRepo: DelegateAutoCompleteRepos,
    private val scheduler: Scheduler = Schedulers.computation(),
) :
    ViewModel() {

    /**
     * Collations of search suggestions are fetched using the [autoCompleteRepo] and exposed to observers through [BehaviorSubject]
     */
    private val searchSuggestionsSubject = BehaviorSubject.create<SearchSuggestionsViewData>()
    /**
     * distinctUntilChanged suppresses re-emission when a new view data equals the previous one, so
     * repeated identical results do not redraw observers.
     */
    val searchSuggestionsObservable = searchSuggestionsSubject.subscribeOn(scheduler).distinctUntilChanged()

    /**
     * This subject is used to trigger a UI to transition from a auto-complete view to a display in search results when the user
     * enters a search term in the search bar or clicks an auto-complete suggestion.
     */
    private val searchResultsTriggeredSubject = BehaviorSubject.createDefault(false)
    /**
     * Starts as false; distinctUntilChanged means setting the same value twice notifies observers
     * once.
     */
    val isSearchResultsTriggeredObservable = searchResultsTriggeredSubject.subscribeOn(scheduler).distinctUntilChanged()

    /**
     * This subject represents the search term to fetch auto-complete data for
     */
    private val searchTermSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * combineLatest emits only after the repository observable has emitted once; searchTermSubject
     * starts with "" so it is never the one holding back the first emission.
     */
    init {
        // setup a combineLatest to emit a search term change
        compositeDisposable.add(
            Observable.combineLatest(
                autoCompleteRepo.searchSuggestionObservable,
                searchTermSubject,
                { suggestionsDto, searchTerm ->
                    Pair(
                        suggestionsDto, searchTerm
                    )
                })
                .map { pair ->
                    val suggestionsDto = pair.first
                    val searchTerm = pair.second

                    Timber.d("AutoCompleteViewModel.combineLatest: suggestionsDto:$suggestionsDto, searchTerm:$searchTerm")

                    // Each SuggestionsDto variant maps to a view data; only the Recent variant
                    // offers the clear button, and only when it has items.
                    return@map when (suggestionsDto) {
                        is SuggestionsDto.Recent ->
                            SearchSuggestionsViewData(
                                suggestions = suggestionsDto.items.map {
                                    // Bolding uses the subject's current value rather than the
                                    // paired searchTerm, so if the term changed between emissions
                                    // the highlight follows the newest term. Null results from the
                                    // styling call are dropped by mapNotNull.
                                    ViewUtils.applyBoldStyleToText(
                                        it,
                                        searchTermSubject.value ?: ""
                                    )
                                }.mapNotNull { it },
                                showClear = suggestionsDto.items.isNotEmpty(),
                                suggestionsTextPair = Pair(R.string.no_recent_searches, R.string.recent_searches)
                            )
                        is SuggestionsDto.Suggestions -> {
                            // Suggestions are shown only once the term has at least 3 characters;
                            // for shorter terms EmptySuggestionsViewData is produced and then
                            // dropped by ofType below, so the previous view data stays on screen.
                            if (searchTerm.length >= 3)
                                SearchSuggestionsViewData(
                                    suggestions = suggestionsDto.items.map {
                                        ViewUtils.applyBoldStyleToText(
                                            it,
                                            searchTermSubject.value ?: ""
                                        )
                                    }.mapNotNull { it },
                                    showClear = false,
                                    suggestionsTextPair = Pair(R.string.no_suggested_searches, R.string.suggested_searches)
                                )
                            else EmptySuggestionsViewData
                        }
                        is SuggestionsDto.Empty -> {
                            // Same 3-character threshold as Suggestions: a term of 3 or more
                            // characters gets an empty list with the "no suggested searches"
                            // message, a shorter one leaves the last emission unchanged.
                            if (searchTerm.length >= 3)
                                SearchSuggestionsViewData(
                                    suggestions = listOf(),
                                    showClear = false,
                                    suggestionsTextPair = Pair(R.string.no_suggested_searches, R.string.suggested_searches)
                                )
                            else EmptySuggestionsViewData
                        }
                    }
                }
                .ofType(SearchSuggestionsViewData::class.java)
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe({
                    Timber.d("AutoCompleteViewModel.combineLatest: $it")
                    searchSuggestionsSubject.onNext(it)
                }, {
                    // An error here terminates the combined stream, so later search terms produce
                    // no further suggestions until a new ViewModel is created.
                    Timber.e(it, "AutoCompleteViewModel.combineLatest: ")
                })
        )

        // setup debounced operation to add search terms
        compositeDisposable.add(
            searchTermSubject
                .debounce(50, TimeUnit.MILLISECONDS)
                .flatMapCompletable {
                    autoCompleteRepo.addSearchSuggestion(it)
                        .doOnError { e -> Timber.e(e, "AutoCompleteViewModel.addSearchSuggestion: ") }
                        .onErrorComplete()
                }
                .subscribe({
                    Timber.d("AutoCompleteViewModel.addSearchSuggestion: ")

                }, {
                    // Errors from addSearchSuggestion are logged and completed per term above, so
                    // subsequent terms are still forwarded to the repository.
                    Timber.e(it, "AutoCompleteViewModel.addSearchSuggestion: ")
                })
        )
    }

    /**
     * Clears the recent search list and resets the search term, so recently viewed searches can be shown again in the dropdown
     */
    fun clearRecentSearchList() {
        // The clear runs asynchronously on scheduler; the term reset below is not ordered after it
        // completes.
        val subscription = autoCompleteRepo.clear()
            .subscribeOn(scheduler)
            .subscribe({
                Timber.d("AutoCompleteViewModel.clearRecentSearchList: ")
            }, {
                Timber.e(it, "AutoCompleteViewModel.clearRecentSearchList: ")
            })

        // Tracked so onCleared disposes it if the ViewModel goes away before the clear finishes.
        compositeDisposable.add(subscription)

        // Resetting the term to "" makes the combined stream re-evaluate with an empty term, so
        // Recent results show again and Suggestions fall below the 3-character threshold.
        searchTermSubject.onNext("")
    }

    /**
     * This method is used in conjunction with [searchSuggestionsSubject] to start the method to get search suggestions for a given term.
     * As the user types in the search query, the client can pass the current search term constructed so far and observe [searchSuggestionsSubject]
     * for the auto-complete data.
     */
    fun getSearchSuggestions(searchTerm: String) {
        this.searchTermSubject.onNext(searchTerm)
    }

    /**
     * Lets the AutoComplete know to trigger a transition from the auto-complete view to the search results
     */
    fun setSearchResultsTriggered(triggered: Boolean) {
        this.searchResultsTriggeredSubject.onNext(triggered)
    }

    override fun onCleared() {
        // Disposes both init pipelines and any pending clear or save subscriptions; the subjects
        // themselves are not completed.
        compositeDisposable.dispose()
    }

    /**
     * This method will result in adding the given [searchTerm] to the ViewModel collation of recently viewed searches.
     * Blank search terms are ignored.
     */
    fun saveSearchSuggestion(searchTerm: String) {
        // Blank terms, including whitespace only, never reach the repository.
        searchTerm.takeIf { it.isNotBlank() }?.let {
            val subscription = autoCompleteRepo.saveSearchSuggestion(it)
                .subscribeOn(scheduler)
                .subscribe({
                    Timber.d("AutoCompleteViewModel.saveSearchSuggestion: ")
                }, {
                    Timber.e(it, "AutoCompleteViewModel.saveSearchSuggestion: ")
                })

            compositeDisposable.add(subscription)
        }
    }

    /**
     * This factory is responsible for injecting an [DelegateAutoCompleteRepos] instance into the ViewModel.
     */
    class Factory(
        private val autoCompleteRepo: DelegateAutoCompleteRepos = AutoCompleteRepositoryInstance,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only AutoCompleteViewModel or a supertype of it may be requested; any other class is
            // rejected.
            if (!modelClass.isAssignableFrom(AutoCompleteViewModel::class.java)) {
                throw IllegalArgumentException("AutoCompleteViewModel.Factory:${modelClass.simpleName}")
            }
            // The cast is sound because isAssignableFrom above proved T accepts an
            // AutoCompleteViewModel. The ViewModel gets the default computation scheduler.
            @Suppress("UNCHECKED_CAST")
            return AutoCompleteViewModel(autoCompleteRepo) as T
        }
    }
}
