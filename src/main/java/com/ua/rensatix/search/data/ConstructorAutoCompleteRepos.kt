package com.ua.rensatix.search.data

import com.ua.ralmeno.data.source.SearchDataSource
import com.ua.ralmeno.data.source.SearchDataSourceImpl
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import app.search.dto.SuggestionsDto
import timber.log.Timber

/**
 * This object is responsible for fetching recent searches and providing them back to the UI.
 * The main usage is for auto complete on a search bar
 */
internal class ConstructorAutoCompleteRepos(
    private val constructorDataSource: SearchDataSource = SearchDataSourceImpl,
    private val preferenceManager: ShopPreferenceManager = ShopApplication.applicationInstance.component().provideShopPreferenceManager(),
    private val scheduler: Scheduler = Schedulers.io()
) : AutoCompleteRepos {

    /**
     * PublishSubject gives no replay, so emissions before a subscription are lost.
     */
    private val searchSuggestionSubject = PublishSubject.create<SuggestionsDto>()
    override val searchSuggestionObservable: Observable<SuggestionsDto> =
        searchSuggestionSubject.subscribeOn(scheduler)

    /**
     * Emits all recent search terms when the search term is shorter than three characters,
     * otherwise fetches suggestions for the search term from the data source
     */
    override fun addSearchSuggestion(searchTerm: String): Completable = when (searchTerm.length < 3) {
        // Terms of zero to two characters show stored recent searches instead of querying the data
        // source.
        true -> {

            searchSuggestionSubject.onNext(SuggestionsDto.Recent(preferenceManager.getRecentSearchTerms().toList()))
            Completable.complete().subscribeOn(scheduler)
        }
        else -> {

            constructorDataSource.getSearchSuggestions(searchTerm)
                .subscribeOn(scheduler)
                .map {

                    // An empty suggestion list maps to Empty so the UI can tell it apart from
                    // Link2 results.
                    when (it.isEmpty()) {
                        true -> SuggestionsDto.Empty
                        else -> SuggestionsDto.Suggestions(it)
                    }
                }
                .doOnSubscribe {

                    Timber.d("ConstructorAutoCompleteRepos.getConstructorSearchSuggestions: $searchTerm")
                }
                .doOnError {

                    Timber.e(it, "ConstructorAutoCompleteRepos.getConstructorSearchSuggestions: ")
                }
                .doOnSuccess {

                    // Runs only on success; on failure nothing is pushed to the subject, and
                    // onErrorReturn just keeps the Completable from failing.
                    searchSuggestionSubject.onNext(it)
                }
                .onErrorReturn {
                    SuggestionsDto.Empty
                }
                .ignoreElement()
        }
    }

    /**
     * Clears all search terms from the preferenceManager
     */
    override fun clear(): Completable = Completable.fromAction {

        preferenceManager.setRecentSearchTerms(setOf())
    }.subscribeOn(scheduler)

    /**
     * Saves the search term to the repository
     */
    override fun saveSearchSuggestion(searchTerm: String): Completable = Completable.fromAction {

        // The read and the write are not atomic, so concurrent saves can overwrite each other.
        val recentSearches = preferenceManager.getRecentSearchTerms()
        preferenceManager.setRecentSearchTerms(
            if (recentSearches.isEmpty()) {

                setOf(searchTerm)
            } else {

                // Puts the new term first and removes its earlier copy, so a repeated search moves
                // to the front.
                val recentSearchItemList = listOf(searchTerm)

                // The set keeps up to 16 terms: the new one plus 15 earlier ones. Which 15 remain
                // depends on the iteration order of the stored set.
                recentSearchItemList.plus(recentSearches.filterNot {

                    it == searchTerm
                }.take(15)).toSet()
            }
        )
    }.subscribeOn(scheduler)

}
