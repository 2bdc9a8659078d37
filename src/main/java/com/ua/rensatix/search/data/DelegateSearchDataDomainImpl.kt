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
 * A delegating implementation of [SearchDataDomain] that delegates its methods to
 * one of the actual [SearchDataDomain] implementations, chosen by the constructor search
 * environment preference and, for the "external" environment, by the configuration's
 * constructor search flag.
 *
 * @param uacapiDomain a Lazy implementation of [SearchDataDomain] that uses UACAPI
 * @param constructorDomain a Lazy implementation of [SearchDataDomain] that uses Constructor
 * @param scheduler the [Scheduler] used by this instance
 */
class DelegateSearchDataDomainImpl constructor(
    private val searchRepos: DelegateSearchRepos,
    private val configurationRepos: ConfigurationRepos = ConfigurationRepositoryProvider.getInstance(),
    private val preferenceManager: ShopPreferenceManager =
        ShopApplication.getApplicationInstance().component().provideShopPreferenceManager(),
    private val uacapiDomain: Lazy<SearchDataDomain> = lazy {
        /**
         * Created lazily so that a domain the environment never selects is never built; both share
         * the same searchRepos.
         */
        UacapiSearchDataDomainImpl(searchRepos)
    },
    private val constructorDomain: Lazy<SearchDataDomain> = lazy {
        ConstructorSearchDataDomainImpl(searchRepos)
    },
    private val scheduler: Scheduler = Schedulers.computation()
) : SearchDataDomain {

    // Merge subscribes to every inner clear together and completes only when all do; if none were
    // ever created the list is empty and the merge completes at once.
    override fun clear(): Completable {
        // Only domains that were already created need clearing
        return Completable.merge(
            listOf(
                constructorDomain.takeIf { it.isInitialized() }?.value?.clear(),
                uacapiDomain.takeIf { it.isInitialized() }?.value?.clear()
            ).filterNotNull()
        )
            .subscribeOn(scheduler)
            .doOnSubscribe {
                Timber.d("DelegateSearchDataDomainImpl.clear:")
            }
            .doOnComplete {
                Timber.i("DelegateSearchDataDomainImpl.clear: ")
            }
            .doOnError { throwable ->
                Timber.e(throwable, "DelegateSearchDataDomainImpl.clear: ")
            }
    }

    override fun doSearch(
        input: SearchInput,
        customRefinements: List<CustomRefinementDTO>
    ): Completable {
        Timber.d(
            "DelegateSearchDataDomainImpl.doSearch: constructorSearchEnvironment:" +
                    preferenceManager.constructorSearchEnvironment
        )
        // Read per call, not cached: a preference change only affects sources built after it, and
        // ones already subscribed keep their earlier choice.
        return when (preferenceManager.constructorSearchEnvironment) {
            "external" -> {
                val observable =
                    configurationRepos.configurationObservable
                        .subscribeOn(scheduler)
                        .map(DelegateSearchDataDomainImplDoSearchClosure)
                val completable =
                    observable.switchMapCompletable { isConstructorSearchEnabled ->
                        Timber.d(
                            "DelegateSearchDataDomainImpl.search: isConstructorSearchEnabled:" +
                                    isConstructorSearchEnabled
                        )
                        if (isConstructorSearchEnabled) {
                            // Touching value here creates the domain on first use; from then on
                            // clear() will include it.
                            constructorDomain.value.doSearch(input, customRefinements)
                        } else {
                            uacapiDomain.value.doSearch(input, customRefinements)
                        }
                    }
                // Errors are only logged here and still reach the subscriber, ending the chain; a
                // later configuration emission does not restart it.
                completable.doOnError(DelegateSearchDataDomainImplDoSearchClosure3)
            }

            "constructor" -> constructorDomain.value.doSearch(input, customRefinements)
            else -> uacapiDomain.value.doSearch(input, customRefinements)
        }
    }

    override val sortOptionsAndRefinementsObservable: Observable<SearchSortOptionsAndRefinements>
        get() {
            Timber.d(
                "DelegateSearchDataDomainImpl.sortOptionsAndRefinementsObservable: constructorSearchEnvironment:" +
                        preferenceManager.constructorSearchEnvironment
            )
            return when (preferenceManager.constructorSearchEnvironment) {
                "external" -> {
                    // This stream stays open as long as configurationObservable does, because each
                    // emission may switch the source.
                    val map =
                        configurationRepos.configurationObservable
                            .subscribeOn(scheduler)
                            .map(DelegateSearchDataDomainImplSortOptionsAndRefinementsObservableClosure)
                    // switchMap drops the previous domain's stream when the flag changes, so
                    // values from a domain that is no longer selected never reach the subscriber.
                    val switchMap =
                        map.switchMap { isConstructorSearchEnabled ->
                            Timber.d(
                                "DelegateSearchDataDomainImpl.sortOptionsAndRefinementsObservable: isConstructorSearchEnabled:" +
                                        isConstructorSearchEnabled
                            )
                            if (isConstructorSearchEnabled) {
                                constructorDomain.value.sortOptionsAndRefinementsObservable
                            } else {
                                uacapiDomain.value.sortOptionsAndRefinementsObservable
                            }
                        }
                    switchMap.doOnError(DelegateSearchDataDomainImplSortOptionsAndRefinementsObservableClosure3)
                }

                "constructor" -> constructorDomain.value.sortOptionsAndRefinementsObservable
                else -> uacapiDomain.value.sortOptionsAndRefinementsObservable
            }
        }

    override val pagingDataObservable: Observable<PagingData<Product>>
        get() {
            Timber.d(
                "DelegateSearchDataDomainImpl.pagingDataObservable: constructorSearchEnvironment:" +
                        preferenceManager.constructorSearchEnvironment
            )
            return when (preferenceManager.constructorSearchEnvironment) {
                "external" -> {
                    val map =
                        configurationRepos.configurationObservable
                            .subscribeOn(scheduler)
                            .map(DelegateSearchDataDomainImplPagingDataObservableClosure)
                    val switchMap =
                        map.switchMap { isConstructorSearchEnabled ->
                            Timber.d(
                                "DelegateSearchDataDomainImpl.pagingDataObservable: isConstructorSearchEnabled:" +
                                        isConstructorSearchEnabled
                            )
                            if (isConstructorSearchEnabled) {
                                constructorDomain.value.pagingDataObservable
                            } else {
                                uacapiDomain.value.pagingDataObservable
                            }
                        }
                    switchMap.doOnError(DelegateSearchDataDomainImplPagingDataObservableClosure3)
                }

                "constructor" -> constructorDomain.value.pagingDataObservable.subscribeOn(scheduler)
                else ->
                    uacapiDomain.value.pagingDataObservable.subscribeOn(scheduler)
            }
        }

    override fun applySortOption(sortOption: SearchSortOption?): Completable {
        Timber.d(
            "DelegateSearchDataDomainImpl.applySortOption: constructorSearchEnvironment:" +
                    preferenceManager.constructorSearchEnvironment
        )
        // Environment values are matched exactly: "external" follows the configuration flag,
        // "constructor" forces Constructor, and anything else, including an empty or unknown
        // value, falls back to UACAPI.
        return when (preferenceManager.constructorSearchEnvironment) {
            "external" -> {
                // The mapping is written inline here, where the other members use a named
                // function; both turn a configuration into its constructor search flag.
                configurationRepos.configurationObservable
                    .subscribeOn(scheduler)
                    .map { configuration ->
                        configuration.isConstructorSearchEnabled
                    }
                    .switchMapCompletable { isConstructorSearchEnabled ->
                        Timber.d(
                            "DelegateSearchDataDomainImpl.applySortOption: isConstructorSearchEnabled:" +
                                    isConstructorSearchEnabled
                        )
                        if (isConstructorSearchEnabled) {
                            constructorDomain.value.applySortOption(sortOption)
                        } else {
                            uacapiDomain.value.applySortOption(sortOption)
                        }
                    }
                    .doOnError { throwable ->
                        Timber.e(throwable, "DelegateSearchDataDomainImpl.applySortOption: ")
                    }
            }

            "constructor" -> {
                constructorDomain.value.applySortOption(sortOption)
            }

            else -> {
                uacapiDomain.value.applySortOption(sortOption)
            }
        }
    }

    // Routed the same way as doSearch, so a filter state reaches the domain currently holding the
    // search; with "external" it is reapplied on every configuration emission.
    override fun applyFilterState(filterState: String?): Completable {
        Timber.d(
            "DelegateSearchDataDomainImpl.applyFilterState: constructorSearchEnvironment:" +
                    preferenceManager.constructorSearchEnvironment
        )
        return when (preferenceManager.constructorSearchEnvironment) {
            "external" -> {
                configurationRepos.configurationObservable
                    .subscribeOn(scheduler)
                    .map { configuration ->
                        configuration.isConstructorSearchEnabled
                    }
                    .switchMapCompletable { isConstructorSearchEnabled ->
                        Timber.d(
                            "DelegateSearchDataDomainImpl.applyFilterState: isConstructorSearchEnabled:" +
                                    isConstructorSearchEnabled
                        )
                        if (isConstructorSearchEnabled) {
                            constructorDomain.value.applyFilterState(filterState)
                        } else {
                            uacapiDomain.value.applyFilterState(filterState)
                        }
                    }
                    .doOnError { throwable ->
                        Timber.e(throwable, "DelegateSearchDataDomainImpl.applyFilterState: ")
                    }
            }

            "constructor" -> {
                constructorDomain.value.applyFilterState(filterState)
            }

            else -> {
                uacapiDomain.value.applyFilterState(filterState)
            }
        }
    }

    // Resets only the selected domain, whereas clear() resets every domain that was ever created.
    override fun clearSortOptionAndFilterState(): Completable {
        Timber.d(
            "DelegateSearchDataDomainImpl.clearSortOptionAndFilterState: constructorSearchEnvironment:" +
                    preferenceManager.constructorSearchEnvironment
        )
        return when (preferenceManager.constructorSearchEnvironment) {
            "external" -> {
                // In "external" mode the returned Completable completes only once
                // configurationObservable completes, because switchMapCompletable waits for its
                // upstream.
                configurationRepos.configurationObservable
                    .subscribeOn(scheduler)
                    .map { configuration ->
                        configuration.isConstructorSearchEnabled
                    }
                    .switchMapCompletable { isConstructorSearchEnabled ->
                        Timber.d(
                            "DelegateSearchDataDomainImpl.clearSortOptionAndFilterState: isConstructorSearchEnabled:" +
                                    isConstructorSearchEnabled
                        )
                        if (isConstructorSearchEnabled) {
                            constructorDomain.value.clearSortOptionAndFilterState()
                        } else {
                            uacapiDomain.value.clearSortOptionAndFilterState()
                        }
                    }
                    .doOnError { throwable ->
                        Timber.e(
                            throwable,
                            "DelegateSearchDataDomainImpl.clearSortOptionAndFilterState: "
                        )
                    }
            }

            "constructor" -> {
                constructorDomain.value.clearSortOptionAndFilterState()
            }

            else -> {
                uacapiDomain.value.clearSortOptionAndFilterState()
            }
        }
    }
}
