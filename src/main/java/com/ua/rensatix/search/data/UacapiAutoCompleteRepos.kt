package com.ua.rensatix.search.data

import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.search.dto.SuggestionsDto
import timber.log.Timber

/**
 * The defaults come from the application component; other instances can be passed in, for example
 * a test scheduler.
 */
internal class UacapiAutoCompleteRepos(
    private val uacapiSearchDataManager: SearchDataManager = ShopApplication.applicationInstance.component().provideSearchDataManager(),
    private val preferenceManager: ShopPreferenceManager = ShopApplication.applicationInstance.component().provideShopPreferenceManager(),
    private val scheduler: Scheduler = Schedulers.io(),
) : AutoCompleteRepos {

    // publish auto complete result data
    private val searchSuggestionSubject = BehaviorSubject.create<SuggestionsDto>()
    override val searchSuggestionObservable: Observable<SuggestionsDto> = searchSuggestionSubject.subscribeOn(scheduler)

    override fun addSearchSuggestion(searchTerm: String): Completable {
        // Terms shorter than three characters never reach the network; the stored recent searches
        // are published instead.
        return if (searchTerm.length < 3) {
            val article = SuggestionsDto.Recent(preferenceManager.recentSearchTerms.toList())
            searchSuggestionSubject.onNext(article)
            Completable.complete().subscribeOn(scheduler)
        } else {
            uacapiSearchDataManager.getSearchSuggestions(searchTerm)
                .subscribeOn(scheduler)
                .map { suggestionsList ->
                    if (suggestionsList.isEmpty()) {
                        SuggestionsDto.Empty
                    } else {
                        SuggestionsDto.Suggestions(suggestionsList)
                    }
                }
                .doOnSubscribe {
                    Timber.d("UacapiAutoCompleteRepos.getSearchSuggestions: $searchTerm")
                }
                .doOnError { e ->
                    Timber.e(e, "UacapiAutoCompleteRepos.getSearchSuggestions: ")
                }
                .doOnSuccess(searchSuggestionSubject::onNext)
                .onErrorReturn { SuggestionsDto.Empty }
                .ignoreElement()
        }
    }

    override fun saveSearchSuggestion(searchTerm: String): Completable {
        return Completable.fromAction {
            // The incoming term is removed from the saved terms first, so it appears only once, at
            // the front.
            val savedTerms = preferenceManager.recentSearchTerms
                .takeIf { it.isNotEmpty() }
                ?.filter { it != searchTerm }
                ?.toMutableList()
                .orEmpty()

            // At most 16 terms are kept: the new term plus up to 15 earlier ones. toSet on a list
            // keeps insertion order, so the newest term stays first.
            val updatedTerms = listOf(searchTerm)
                .plus(savedTerms.take(15))
                .toSet()
            preferenceManager.recentSearchTerms = updatedTerms
        }.subscribeOn(scheduler)
    }

    override fun clear(): Completable {
        return Completable.fromAction {
            // Clearing stores an empty set, so later reads get an empty collection rather than
            // stale terms.
            preferenceManager.recentSearchTerms = setOf()
        }.subscribeOn(scheduler)
    }
}
