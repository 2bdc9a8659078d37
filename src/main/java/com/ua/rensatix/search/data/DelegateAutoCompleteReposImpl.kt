package com.ua.rensatix.search.data

import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.configuration.ConfigurationRepos
import com.ua.rensatix.configuration.ConfigurationRepositoryProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import app.search.dto.SuggestionsDto
import timber.log.Timber

/**
 * Routes autocomplete calls to the constructor or the uacapi repository, depending on the
 * configured search environment ("external" defers to the remote feature flag).
 */
class DelegateAutoCompleteReposImpl(
    private val configurationRepos: ConfigurationRepos = ConfigurationRepositoryProvider.getInstance(),
    private val preferenceManager: ShopPreferenceManager = ShopApplication.applicationInstance.component().provideShopPreferenceManager(),
    private val uacapiRepos: Lazy<AutoCompleteRepos> = lazy { UacapiAutoCompleteRepos() },
    private val constructorRepos: Lazy<AutoCompleteRepos> = lazy { ConstructorAutoCompleteRepos() },
    private val scheduler: Scheduler = Schedulers.computation(),
) : DelegateAutoCompleteRepos {

    override fun addSearchSuggestion(searchTerm: String): Completable {
        Timber.d("DelegateAutoCompleteReposImpl.addSearchSuggestion: constructorSearchEnvironment:${preferenceManager.getConstructorSearchEnvironment()}")

        // The preference is read again here, separately from the log line, so the logged value can
        // differ from the branch taken.
        return when (preferenceManager.getConstructorSearchEnvironment()) {
            "external" -> {
                // The environment is read when this method is called, not at subscription, so a
                // later preference change only affects later calls. With switchMapCompletable,
                // each new flag value from the configuration disposes the running call and repeats
                // it on the newly chosen repository. The result completes only once the
                // configuration observable itself completes.
                configurationRepos.configurationObservable
                    .subscribeOn(scheduler)
                    .map { configuration -> configuration.isConstructorSearchEnabled }
                    .switchMapCompletable { isConstructorSearchEnabled ->
                        Timber.d("DelegateAutoCompleteReposImpl.addSearchSuggestion: isConstructorSearchEnabled:$isConstructorSearchEnabled")
                        if (isConstructorSearchEnabled) {
                            constructorRepos.value.addSearchSuggestion(searchTerm)
                        } else {
                            uacapiRepos.value.addSearchSuggestion(searchTerm)
                        }
                    }
                    .doOnError { Timber.e(it, "DelegateAutoCompleteReposImpl.addSearchSuggestion: $searchTerm") }
            }
            "constructor" -> {
                constructorRepos.value.addSearchSuggestion(searchTerm)
            }
            else -> {
                uacapiRepos.value.addSearchSuggestion(searchTerm)
            }
        }
    }


    // Only repositories whose lazy has already been created are cleared, so clearing never builds
    // a repository just to empty it. With neither created, the merge gets an empty list and
    // completes at once.
    override fun clear(): Completable {
        return Completable.merge(
            listOfNotNull(
                constructorRepos.takeIf { it.isInitialized() }?.value?.clear(),
                uacapiRepos.takeIf { it.isInitialized() }?.value?.clear(),
            )
        )
        .subscribeOn(scheduler)
        .doOnSubscribe { Timber.d("DelegateAutoCompleteReposImpl.clear:") }
        .doOnComplete { Timber.i("DelegateAutoCompleteReposImpl.clear: ") }
        .doOnError { Timber.e(it, "DelegateAutoCompleteReposImpl.clear: ") }
    }

    override val searchSuggestionObservable: Observable<SuggestionsDto> get() {
        Timber.d("DelegateAutoCompleteReposImpl.searchSuggestionObservable: constructorSearchEnvironment:${preferenceManager.getConstructorSearchEnvironment()}")

        return when (preferenceManager.getConstructorSearchEnvironment()) {
            "external" -> {
                // With switchMap, suggestions from the previously chosen repository stop as soon
                // as the flag emits again, so subscribers never receive results from both sources
                // at once.
                configurationRepos.configurationObservable
                    .subscribeOn(scheduler)
                    .map { configuration -> configuration.isConstructorSearchEnabled }
                    .switchMap { isConstructorSearchEnabled ->
                        Timber.d("DelegateAutoCompleteReposImpl.searchSuggestionObservable: isConstructorSearchEnabled:$isConstructorSearchEnabled")
                        if (isConstructorSearchEnabled) {
                            constructorRepos.value.searchSuggestionObservable
                        } else {
                            uacapiRepos.value.searchSuggestionObservable
                        }
                    }
                    .doOnError { Timber.e(it, "DelegateAutoCompleteReposImpl.searchSuggestionObservable: ") }
            }
            "constructor" -> {
                constructorRepos.value.searchSuggestionObservable
            }
            else -> {
                uacapiRepos.value.searchSuggestionObservable
            }
        }
    }

    override fun saveSearchSuggestion(searchTerm: String): Completable {
        Timber.d("DelegateAutoCompleteReposImpl.saveSearchSuggestion: constructorSearchEnvironment:${preferenceManager.getConstructorSearchEnvironment()}")

        return when (preferenceManager.getConstructorSearchEnvironment()) {
            "external" -> {
                // Same routing as addSearchSuggestion. A repeated flag emission saves the term
                // again through the newly chosen repository.
                configurationRepos.configurationObservable
                    .subscribeOn(scheduler)
                    .map { configuration -> configuration.isConstructorSearchEnabled }
                    .switchMapCompletable { isConstructorSearchEnabled ->
                        Timber.d("DelegateAutoCompleteReposImpl.saveSearchSuggestion: isConstructorSearchEnabled:$isConstructorSearchEnabled")
                        if (isConstructorSearchEnabled) {
                            constructorRepos.value.saveSearchSuggestion(searchTerm)
                        } else {
                            uacapiRepos.value.saveSearchSuggestion(searchTerm)
                        }
                    }
                    .doOnError { Timber.e(it, "DelegateAutoCompleteReposImpl.saveSearchSuggestion: $searchTerm") }
            }
            "constructor" -> {
                constructorRepos.value.saveSearchSuggestion(searchTerm)
            }
            else -> {
                uacapiRepos.value.saveSearchSuggestion(searchTerm)
            }
        }
    }
}
