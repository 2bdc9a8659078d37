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
 * Routes every SearchDataDomain call to either the Constructor-backed or the UACAPI-backed domain,
 * chosen by the stored constructorBrowseEnvironment preference. Both delegates are lazy, so a
 * domain is only built the first time a call routes to it.
 */
class DelegateBrowseDataDomainImpl(
    private val browseRepos: DelegateBrowseRepos,
    private val configurationRepos: ConfigurationRepos = ConfigurationRepositoryProvider.getInstance(),
    private val preferenceManager: ShopPreferenceManager = ShopApplication.applicationInstance.component().provideShopPreferenceManager(),
    private val uacapiDomain: Lazy<SearchDataDomain> = lazy { UacapiSearchDataDomainImpl(browseRepos) },
    private val constructorDomain: Lazy<SearchDataDomain> = lazy { ConstructorBrowseDataDomainImpl(browseRepos) },
    private val scheduler: Scheduler = Schedulers.computation()
) : SearchDataDomain {

    override fun doSearch(
        input: SearchInput,
        customRefinements: List<CustomRefinementDTO>
    ): Completable {
        // Logs the preference before routing so the chosen branch can be traced; the value read
        // here is the same one the when below reads.
        Timber.d("DelegateBrowseDataDomainImpl.doSearch: constructorBrowseEnvironment:" + preferenceManager.constructorBrowseEnvironment)
        // The preference is read on every call, not once at construction, so a changed value
        // affects only streams created after the change. "external" follows the remote
        // configuration, "constructor" forces Constructor, and any other value, including null,
        // falls back to UACAPI.
        return when (preferenceManager.constructorBrowseEnvironment) {
            "external" -> configurationRepos.configurationObservable
                .subscribeOn(scheduler)
                .map(DelegateBrowseDataDomainImplDoSearchClosure)
                .switchMapCompletable { isConstructorBrowseEnabled ->
                    Timber.d(
                        "DelegateBrowseDataDomainImpl.search: isConstructorBrowseEnabled:" + isConstructorBrowseEnabled
                    )
                    // switchMapCompletable drops the running operation whenever the configuration
                    // emits again. A flag flip mid-search therefore cancels the old delegate's
                    // work and reruns the same input on the other delegate.
                    if (isConstructorBrowseEnabled) {
                        // Touching value here creates the Constructor domain if it does not exist
                        // yet, which also makes it eligible for clear().
                        constructorDomain.value.doSearch(input, customRefinements)
                    } else {
                        uacapiDomain.value.doSearch(input, customRefinements)
                    }
                }
                .doOnError(DelegateBrowseDataDomainImplDoSearchClosure3)
            "constructor" -> constructorDomain.value.doSearch(input, customRefinements)
            else -> uacapiDomain.value.doSearch(input, customRefinements)
        }
    }

    // Routing here follows the same rules as doSearch, so the filter state lands in whichever
    // domain currently serves searches under the same preference and configuration.
    override fun applyFilterState(filterState: String?): Completable {
        Timber.d("DelegateBrowseDataDomainImpl.applyFilterState: constructorBrowseEnvironment:" + preferenceManager.constructorBrowseEnvironment)
        return when (preferenceManager.constructorBrowseEnvironment) {
            "external" -> configurationRepos.configurationObservable
                .subscribeOn(scheduler)
                .map { it.isConstructorBrowseEnabled }
                .switchMapCompletable { isConstructorBrowseEnabled ->
                    Timber.d(
                        "DelegateBrowseDataDomainImpl.applyFilterState: isConstructorBrowseEnabled:" + isConstructorBrowseEnabled
                    )
                    // When the configuration emits again, the previous apply is cancelled and the
                    // same filterState is applied to the newly selected domain.
                    if (isConstructorBrowseEnabled) {
                        constructorDomain.value.applyFilterState(filterState)
                    } else {
                        uacapiDomain.value.applyFilterState(filterState)
                    }
                }
                .doOnError { Timber.e(it, "DelegateBrowseDataDomainImpl.applyFilterState: ") }
            "constructor" -> constructorDomain.value.applyFilterState(filterState)
            else -> uacapiDomain.value.applyFilterState(filterState)
        }
    }

    // Uses the same three-way routing as doSearch; a null sortOption is passed through to the
    // delegate unchanged.
    override fun applySortOption(sortOption: SearchSortOption?): Completable {
        Timber.d("DelegateBrowseDataDomainImpl.applySortOption: constructorBrowseEnvironment:" + preferenceManager.constructorBrowseEnvironment)
        return when (preferenceManager.constructorBrowseEnvironment) {
            "external" -> configurationRepos.configurationObservable
                .subscribeOn(scheduler)
                .map { it.isConstructorBrowseEnabled }
                .switchMapCompletable { isConstructorBrowseEnabled ->
                    Timber.d(
                        "DelegateBrowseDataDomainImpl.applySortOption: isConstructorBrowseEnabled:" + isConstructorBrowseEnabled
                    )
                    if (isConstructorBrowseEnabled) {
                        constructorDomain.value.applySortOption(sortOption)
                    } else {
                        uacapiDomain.value.applySortOption(sortOption)
                    }
                }
                .doOnError { Timber.e(it, "DelegateBrowseDataDomainImpl.applySortOption: ") }
            "constructor" -> constructorDomain.value.applySortOption(sortOption)
            else -> uacapiDomain.value.applySortOption(sortOption)
        }
    }

    // In "external" mode only the currently selected domain is reset. Use clear() to reset every
    // domain already created.
    override fun clearSortOptionAndFilterState(): Completable {
        Timber.d("DelegateBrowseDataDomainImpl.clearSortOptionAndFilterState: constructorBrowseEnvironment:" + preferenceManager.constructorBrowseEnvironment)
        return when (preferenceManager.constructorBrowseEnvironment) {
            "external" -> configurationRepos.configurationObservable
                .subscribeOn(scheduler)
                .map { it.isConstructorBrowseEnabled }
                .switchMapCompletable { isConstructorBrowseEnabled ->
                    Timber.d(
                        "DelegateBrowseDataDomainImpl.clearSortOptionAndFilterState: isConstructorBrowseEnabled:" + isConstructorBrowseEnabled
                    )
                    if (isConstructorBrowseEnabled) {
                        constructorDomain.value.clearSortOptionAndFilterState()
                    } else {
                        uacapiDomain.value.clearSortOptionAndFilterState()
                    }
                }
                .doOnError { Timber.e(it, "DelegateBrowseDataDomainImpl.clearSortOptionAndFilterState: ") }
            "constructor" -> constructorDomain.value.clearSortOptionAndFilterState()
            else -> uacapiDomain.value.clearSortOptionAndFilterState()
        }
    }

    // Only clears the domains that were already created
    override fun clear(): Completable {
        // takeIf with isInitialized() skips any domain that was never created, so clearing does
        // not build a delegate just to clear it. If neither exists, the merge is of an empty list
        // and completes at once.
        return Completable
            .merge(listOfNotNull(constructorDomain.takeIf { it.isInitialized() }?.value?.clear(),
                uacapiDomain.takeIf { it.isInitialized() }?.value?.clear()))
            .subscribeOn(scheduler)
            .doOnSubscribe { Timber.d("DelegateBrowseDataDomainImpl.clear:") }
            .doOnComplete { Timber.i("DelegateBrowseDataDomainImpl.clear: ") }
            .doOnError { Timber.e(it, "DelegateBrowseDataDomainImpl.clear: ") }
    }

    // This is a getter, so each read evaluates the preference again and builds a new stream.
    // Callers that cache the result keep the routing chosen at the time of the read.
    override val pagingDataObservable: Observable<PagingData<Product>>
        get() {
            Timber.d("DelegateBrowseDataDomainImpl.pagingDataObservable: constructorBrowseEnvironment:" + preferenceManager.constructorBrowseEnvironment)
            return when (preferenceManager.constructorBrowseEnvironment) {
                "external" -> configurationRepos.configurationObservable
                    .subscribeOn(scheduler)
                    .map(DelegateBrowseDataDomainImplPagingDataObservableClosure)
                    .switchMap { isConstructorBrowseEnabled ->
                        Timber.d(
                            "DelegateBrowseDataDomainImpl.pagingDataObservable: isConstructorBrowseEnabled:" + isConstructorBrowseEnabled
                        )
                        // switchMap drops the previous delegate's paging stream when the flag
                        // changes. Subscribers then see only pages from the newly selected domain,
                        // with no interleaving of the two.
                        if (isConstructorBrowseEnabled) {
                            constructorDomain.value.pagingDataObservable
                        } else {
                            uacapiDomain.value.pagingDataObservable
                        }
                    }
                    .doOnError(DelegateBrowseDataDomainImplPagingDataObservableClosure3)
                "constructor" -> constructorDomain.value.pagingDataObservable
                else -> uacapiDomain.value.pagingDataObservable
            }
        }

    // Like pagingDataObservable, each read picks a route and switches delegates when the
    // configuration flag changes.
    override val sortOptionsAndRefinementsObservable: Observable<SearchSortOptionsAndRefinements>
        get() {
            Timber.d("DelegateBrowseDataDomainImpl.sortOptionsAndRefinementsObservable: constructorBrowseEnvironment:" + preferenceManager.constructorBrowseEnvironment)
            return when (preferenceManager.constructorBrowseEnvironment) {
                "external" -> configurationRepos.configurationObservable
                    .subscribeOn(scheduler)
                    .map(DelegateBrowseDataDomainImplSortOptionsAndRefinementsObservableClosure)
                    .switchMap { isConstructorBrowseEnabled ->
                        Timber.d(
                            "DelegateBrowseDataDomainImpl.sortOptionsAndRefinementsObservable: isConstructorBrowseEnabled:" + isConstructorBrowseEnabled
                        )
                        if (isConstructorBrowseEnabled) {
                            constructorDomain.value.sortOptionsAndRefinementsObservable
                        } else {
                            uacapiDomain.value.sortOptionsAndRefinementsObservable
                        }
                    }
                    .doOnError(DelegateBrowseDataDomainImplSortOptionsAndRefinementsObservableClosure3)
                "constructor" -> constructorDomain.value.sortOptionsAndRefinementsObservable
                else -> uacapiDomain.value.sortOptionsAndRefinementsObservable
            }
        }
}
