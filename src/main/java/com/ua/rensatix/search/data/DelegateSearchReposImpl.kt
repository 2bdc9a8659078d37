package com.ua.rensatix.search.data

import androidx.paging.PagingData
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import com.ua.zenvenix.ecomm.dto.search.SearchSortOption
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.models.SearchInput
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.configuration.ConfigurationRepos
import com.ua.rensatix.configuration.ConfigurationRepositoryProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Routes every search call to one of two SearchRepos backends. The "constructorSearchEnvironment"
 * preference picks the route: "constructor" and any other value except "external" are fixed, while
 * "external" follows the live isConstructorSearchEnabled configuration flag. Both backends are
 * Lazy, so one that is never routed to is never built.
 */
class DelegateSearchReposImpl(
    private val configurationRepos: ConfigurationRepos = ConfigurationRepositoryProvider.getInstance(),
    private val preferenceManager: ShopPreferenceManager = ShopApplication.getApplicationInstance().component().provideShopPreferenceManager(),
    private val uacapiRepos: Lazy<SearchRepos> = lazy { UacapiSearchRepos() },
    private val constructorRepos: Lazy<SearchRepos> = lazy { ConstructorSearchRepos() },
    private val scheduler: Scheduler = Schedulers.computation()
) : DelegateSearchRepos {

    override fun applyFilterState(
        filterState: String?,
        preFilterExpression: SearchInput.SearchPreFilterExpression?
    ): Completable {
        Timber.d("DelegateSearchReposImpl.applyFilterState: constructorSearchEnvironment:" + preferenceManager.constructorSearchEnvironment)
        // The preference is read once, when the Completable is built, not when it is subscribed. A
        // preference change takes effect only on the next call.
        return when (preferenceManager.constructorSearchEnvironment) {
            "external" -> {
                // Here the result depends on configurationObservable terminating.
                // switchMapCompletable completes only after the upstream completes and the last
                // inner Completable finishes. A new configuration value disposes the in-flight
                // filter call and reruns it on the newly chosen backend.
                configurationRepos.configurationObservable
                    .subscribeOn(scheduler)
                    .map { it.isConstructorSearchEnabled }
                    .switchMapCompletable { isConstructorSearchEnabled ->
                        Timber.d("DelegateSearchReposImpl.applyFilterState: isConstructorSearchEnabled:$isConstructorSearchEnabled")
                        if (isConstructorSearchEnabled) {
                            constructorRepos.value.applyFilterState(filterState, preFilterExpression)
                        } else {
                            uacapiRepos.value.applyFilterState(filterState, preFilterExpression)
                        }
                    }
                    .doOnError { throwable ->
                        Timber.e(throwable, "DelegateSearchReposImpl.applyFilterState: ")
                    }
            }
            "constructor" -> {
                constructorRepos.value.applyFilterState(filterState, preFilterExpression)
            }
            else -> {
                uacapiRepos.value.applyFilterState(filterState, preFilterExpression)
            }
        }
    }

    override fun applySortOption(sortOption: SearchSortOption?): Completable {
        Timber.d("DelegateSearchReposImpl.applySortOption: constructorSearchEnvironment:" + preferenceManager.constructorSearchEnvironment)
        return when (preferenceManager.constructorSearchEnvironment) {
            "external" -> {
                configurationRepos.configurationObservable
                    .subscribeOn(scheduler)
                    .map { it.isConstructorSearchEnabled }
                    .switchMapCompletable { isConstructorSearchEnabled ->
                        Timber.d("DelegateSearchReposImpl.applySortOption: isConstructorSearchEnabled:$isConstructorSearchEnabled")
                        if (isConstructorSearchEnabled) {
                            constructorRepos.value.applySortOption(sortOption)
                        } else {
                            uacapiRepos.value.applySortOption(sortOption)
                        }
                    }
                    .doOnError { throwable ->
                        Timber.e(throwable, "DelegateSearchReposImpl.applySortOption: ")
                    }
            }
            "constructor" -> {
                constructorRepos.value.applySortOption(sortOption)
            }
            else -> {
                uacapiRepos.value.applySortOption(sortOption)
            }
        }
    }

    // Clears only the backends already built. Calling value on an uninitialized Lazy would
    // construct that repo just to clear it. If neither is built, merge of an empty list completes
    // at once.
    override fun clear(): Completable {
        val repos: List<Completable?> = listOf(
            constructorRepos.takeIf { it.isInitialized() }?.value?.clear(),
            uacapiRepos.takeIf { it.isInitialized() }?.value?.clear())
        // merge subscribes to both clears together, with no order between them. The first error
        // fails the result, and the other clear is disposed.
        return Completable.merge(repos.filterNotNull())
            .subscribeOn(scheduler)
            .doOnSubscribe {
                Timber.d("DelegateSearchReposImpl.clear:")
            }
            .doOnComplete {
                Timber.i("DelegateSearchReposImpl.clear: ")
            }
            .doOnError {
                Timber.e(it, "DelegateSearchReposImpl.clear: ")
            }
    }

    override fun clearSortOptionAndFilterState(): Completable {
        Timber.d("DelegateSearchReposImpl.clearSortOptionAndFilterState: constructorSearchEnvironment:" + preferenceManager.constructorSearchEnvironment)
        return when (preferenceManager.constructorSearchEnvironment) {
            "external" -> {
                // As in the other "external" branches, subscribeOn moves only the subscription to
                // the configuration source onto the scheduler. The backends may still switch
                // threads themselves.
                configurationRepos.configurationObservable
                    .subscribeOn(scheduler)
                    .map { it.isConstructorSearchEnabled }
                    .switchMapCompletable { isConstructorSearchEnabled ->
                        Timber.d("DelegateSearchReposImpl.clearSortOptionAndFilterState: isConstructorSearchEnabled:$isConstructorSearchEnabled")
                        if (isConstructorSearchEnabled) {
                            constructorRepos.value.clearSortOptionAndFilterState()
                        } else {
                            uacapiRepos.value.clearSortOptionAndFilterState()
                        }
                    }
                    .doOnError { throwable ->
                        Timber.e(throwable, "DelegateSearchReposImpl.clearSortOptionAndFilterState: ")
                    }
            }
            "constructor" -> {
                constructorRepos.value.clearSortOptionAndFilterState()
            }
            else -> {
                uacapiRepos.value.clearSortOptionAndFilterState()
            }
        }
    }

    // A getter, not a stored stream: each read builds a new chain from the current preference
    // value. Callers that cache the result keep the routing chosen at that read.
    override val pagingDataObservable: Observable<PagingData<Product>>
        get() {
            Timber.d("DelegateSearchReposImpl.pagingDataObservable: constructorSearchEnvironment:" + preferenceManager.constructorSearchEnvironment)
            return when (preferenceManager.constructorSearchEnvironment) {
                "external" -> {
                    // switchMap drops the old backend's paging stream whenever the flag emits
                    // again. Collectors then see PagingData from the newly selected repo only.
                    // Repeated equal flag values also resubscribe, because there is no distinct
                    // filter.
                    configurationRepos.configurationObservable
                        .subscribeOn(scheduler)
                        .map { it.isConstructorSearchEnabled }
                        .switchMap { isConstructorSearchEnabled ->
                            Timber.d("DelegateSearchReposImpl.pagingDataObservable: isConstructorSearchEnabled:$isConstructorSearchEnabled")
                            if (isConstructorSearchEnabled) {
                                constructorRepos.value.pagingDataObservable
                            } else {
                                uacapiRepos.value.pagingDataObservable
                            }
                        }
                        .doOnError { throwable ->
                            Timber.e(throwable, "DelegateSearchReposImpl.pagingDataObservable: ")
                        }
                }
                "constructor" -> {
                    constructorRepos.value.pagingDataObservable
                }
                else -> {
                    uacapiRepos.value.pagingDataObservable
                }
            }
        }

    override val sortOptionsAndRefinementsObservable: Observable<SearchSortOptionsAndRefinements>
        get() {
            Timber.d("DelegateSearchReposImpl.sortOptionsAndRefinementsObservable: constructorSearchEnvironment:" + preferenceManager.constructorSearchEnvironment)
            return when (preferenceManager.constructorSearchEnvironment) {
                "external" -> {
                    // The mapper and error handler are singleton function objects rather than
                    // lambdas. Their behaviour is not shown here, but the switchMap below treats
                    // the mapped value as the constructor-enabled flag.
                    configurationRepos.configurationObservable
                        .subscribeOn(scheduler)
                        .map(DelegateSearchReposImplSortOptionsAndRefinementsObservableClosure)
                        .switchMap { isConstructorSearchEnabled ->
                            Timber.d("DelegateSearchReposImpl.sortOptionsAndRefinementsObservable: isConstructorSearchEnabled:$isConstructorSearchEnabled")
                            if (isConstructorSearchEnabled) {
                                constructorRepos.value.sortOptionsAndRefinementsObservable
                            } else {
                                uacapiRepos.value.sortOptionsAndRefinementsObservable
                            }
                        }
                        .doOnError(DelegateSearchReposImplSortOptionsAndRefinementsObservableClosure3)
                }
                "constructor" -> {
                    constructorRepos.value.sortOptionsAndRefinementsObservable
                }
                else -> {
                    uacapiRepos.value.sortOptionsAndRefinementsObservable
                }
            }
        }

    override fun search(
        input: SearchInput,
        customRefinements: List<CustomRefinementDTO>
    ): Completable {
        Timber.d("DelegateSearchReposImpl.search: constructorSearchEnvironment:" + preferenceManager.constructorSearchEnvironment)
        return when (preferenceManager.constructorSearchEnvironment) {
            "external" -> {
                // Same routing as applyFilterState. The search inputs are captured in the closure,
                // so each configuration emission reruns the same search on the selected backend.
                configurationRepos.configurationObservable
                    .subscribeOn(scheduler)
                    .map(DelegateSearchReposImplSearchClosure)
                    .switchMapCompletable { isConstructorSearchEnabled ->
                        Timber.d("DelegateSearchReposImpl.search: isConstructorSearchEnabled:$isConstructorSearchEnabled")
                        if (isConstructorSearchEnabled) {
                            constructorRepos.value.search(input, customRefinements)
                        } else {
                            uacapiRepos.value.search(input, customRefinements)
                        }
                    }
                    .doOnError(DelegateSearchReposImplSearchClosure3)
            }
            "constructor" -> {
                // With a fixed route, no error logging is added here. Failures reach the
                // subscriber exactly as the backend emits them.
                constructorRepos.value.search(input, customRefinements)
            }
            else -> {
                uacapiRepos.value.search(input, customRefinements)
            }
        }
    }

}
