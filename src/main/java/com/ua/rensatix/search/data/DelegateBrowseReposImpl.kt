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
 * The environment preference picks the backing repository for every call. "constructor" forces
 * ConstructorBrowseRepos, "external" follows the remote configuration's isConstructorBrowseEnabled
 * flag, and any other value, including null, falls back to UacapiSearchRepos. Both repositories
 * are lazy, so one that is never chosen is never built.
 */
class DelegateBrowseReposImpl(
    private val configurationRepos: ConfigurationRepos = ConfigurationRepositoryProvider.getInstance(),
    private val preferenceManager: ShopPreferenceManager = ShopApplication.getApplicationInstance().component().provideShopPreferenceManager(),
    private val uacapiRepos: Lazy<SearchRepos> = lazy { UacapiSearchRepos() },
    private val constructorRepos: Lazy<SearchRepos> = lazy { ConstructorBrowseRepos() },
    private val scheduler: Scheduler = Schedulers.computation(),
) : DelegateBrowseRepos {

    // "external" lets the remote configuration's feature flag pick the repository
    override val pagingDataObservable: Observable<PagingData<Product>>
        get() {
            Timber.d("DelegateBrowseReposImpl.pagingDataObservable: constructorBrowseEnvironment:" +
                    "${preferenceManager.getConstructorBrowseEnvironment()}")
            // The preference is read again on every access of this getter. A subscriber keeps the
            // source chosen when it got the Observable, even if the preference changes afterwards.
            return when(preferenceManager.getConstructorBrowseEnvironment()) {
                "external" -> configurationRepos.configurationObservable
                    .subscribeOn(scheduler)
                    .map { configuration -> configuration.isConstructorBrowseEnabled }
                    .switchMap {
                        Timber.d("DelegateBrowseReposImpl.pagingDataObservable: isConstructorBrowseEnabled:" +
                                "$it")
                        // switchMap drops the stream from the previously chosen repository
                        // whenever the configuration emits again. This way the flag can move
                        // paging between the two repositories while subscribed, and only one
                        // source is ever live.
                        if (it) constructorRepos.value.pagingDataObservable else uacapiRepos.value.pagingDataObservable
                    }
                    .doOnError(DelegateBrowseReposImplPagingDataObservableClosure3)
                "constructor" -> constructorRepos.value.pagingDataObservable
                else -> uacapiRepos.value.pagingDataObservable
            }
        }

    override val sortOptionsAndRefinementsObservable: Observable<SearchSortOptionsAndRefinements>
        get() {
            Timber.d("DelegateBrowseReposImpl.sortOptionsAndRefinementsObservable: constructorBrowseEnvironment:" +
                    "${preferenceManager.getConstructorBrowseEnvironment()}")
            // This follows the same selection rule as pagingDataObservable. Callers should use the
            // same environment for both, so that the refinements shown match the products being
            // paged.
            return when(preferenceManager.getConstructorBrowseEnvironment()) {
                "external" -> configurationRepos.configurationObservable
                    .subscribeOn(scheduler)
                    .map(DelegateBrowseReposImplSortOptionsAndRefinementsObservableClosure)
                    .switchMap {
                        Timber.d("DelegateBrowseReposImpl.sortOptionsAndRefinementsObservable: isConstructorBrowseEnabled:" +
                                "$it")
                        if (it) constructorRepos.value.sortOptionsAndRefinementsObservable else uacapiRepos.value.sortOptionsAndRefinementsObservable
                    }
                    .doOnError(DelegateBrowseReposImplSortOptionsAndRefinementsObservableClosure3)
                "constructor" -> constructorRepos.value.sortOptionsAndRefinementsObservable
                else -> uacapiRepos.value.sortOptionsAndRefinementsObservable
            }
        }

    // The filter state and pre-filter expression are passed through unchanged to whichever
    // repository is chosen; null handling is left to that repository.
    override fun applyFilterState(filterState: String?, preFilterExpression: SearchInput.SearchPreFilterExpression?): Completable {
        Timber.d("DelegateBrowseReposImpl.applyFilterState: constructorBrowseEnvironment:" +
                "${preferenceManager.getConstructorBrowseEnvironment()}")
        return when(preferenceManager.getConstructorBrowseEnvironment()) {
            "external" -> configurationRepos.configurationObservable
                .subscribeOn(scheduler)
                .map { configuration -> configuration.isConstructorBrowseEnabled }
                .switchMapCompletable {
                    Timber.d("DelegateBrowseReposImpl.applyFilterState: isConstructorBrowseEnabled:" +
                            "$it")
                    // switchMapCompletable cancels an in-flight Completable when the configuration
                    // emits again and runs the call against the newly chosen repository. The
                    // result completes only after the configuration Observable completes too, so a
                    // configuration stream that never completes never lets this Completable
                    // complete.
                    if (it) constructorRepos.value.applyFilterState(filterState, preFilterExpression) else uacapiRepos.value.applyFilterState(filterState, preFilterExpression)
                }
                .doOnError{ Timber.e(it, "DelegateBrowseReposImpl.applyFilterState: ") }

            "constructor" -> constructorRepos.value.applyFilterState(filterState, preFilterExpression)
            else -> uacapiRepos.value.applyFilterState(filterState, preFilterExpression)
        }
    }

    override fun applySortOption(sortOption: SearchSortOption?): Completable {
        Timber.d("DelegateBrowseReposImpl.applySortOption: constructorBrowseEnvironment:" +
                "${preferenceManager.getConstructorBrowseEnvironment()}")
        return when(preferenceManager.getConstructorBrowseEnvironment()) {
            "external" -> configurationRepos.configurationObservable
                .subscribeOn(scheduler)
                .map { configuration -> configuration.isConstructorBrowseEnabled }
                .switchMapCompletable {
                    Timber.d("DelegateBrowseReposImpl.applySortOption: isConstructorBrowseEnabled:" +
                            "$it")
                    // A null sortOption is forwarded as-is to the chosen repository.
                    if (it) constructorRepos.value.applySortOption(sortOption) else uacapiRepos.value.applySortOption(sortOption)
                }
                .doOnError{ Timber.e(it, "DelegateBrowseReposImpl.applySortOption: ") }
            "constructor" -> constructorRepos.value.applySortOption(sortOption)
            else -> uacapiRepos.value.applySortOption(sortOption)
        }
    }

    override fun clearSortOptionAndFilterState(): Completable {
        Timber.d("DelegateBrowseReposImpl.clearSortOptionAndFilterState: constructorBrowseEnvironment:" +
                "${preferenceManager.getConstructorBrowseEnvironment()}")
        return when(preferenceManager.getConstructorBrowseEnvironment()) {
            "external" -> configurationRepos.configurationObservable
                .subscribeOn(scheduler)
                .map { configuration -> configuration.isConstructorBrowseEnabled }
                .switchMapCompletable {
                    Timber.d("DelegateBrowseReposImpl.clearSortOptionAndFilterState: isConstructorBrowseEnabled:" +
                            "$it")
                    // Only the chosen repository is reset here. Use clear() to reset every
                    // repository that has been initialized.
                    if (it) constructorRepos.value.clearSortOptionAndFilterState() else uacapiRepos.value.clearSortOptionAndFilterState()
                }
                .doOnError{ Timber.e(it, "DelegateBrowseReposImpl.clearSortOptionAndFilterState: ") }
            "constructor" -> constructorRepos.value.clearSortOptionAndFilterState()
            else -> uacapiRepos.value.clearSortOptionAndFilterState()
        }
    }

    // Only repositories whose lazy has already been initialized are cleared, so clearing never
    // creates a repository that was never used. mergeDelayError lets every clear run even if one
    // fails, and reports the error only after all have finished. If neither lazy has been
    // initialized, the list is empty and the Completable completes at once.
    override fun clear(): Completable {
        return Completable.mergeDelayError(listOfNotNull(
            if (constructorRepos.isInitialized()) constructorRepos.value.clear() else null,
            if (uacapiRepos.isInitialized()) uacapiRepos.value.clear() else null)
        )
            .subscribeOn(scheduler)
            .doOnSubscribe{ Timber.d("DelegateBrowseReposImpl.clear:") }
            .doOnDispose{ Timber.i("DelegateBrowseReposImpl.clear: ") }
            .doOnError{ Timber.e(it, "DelegateBrowseReposImpl.clear: ") }
    }

    override fun search(input: SearchInput, customRefinements: List<CustomRefinementDTO>): Completable {
        Timber.d("DelegateBrowseReposImpl.search: constructorBrowseEnvironment:" +
                "${preferenceManager.getConstructorBrowseEnvironment()}")
        return when(preferenceManager.getConstructorBrowseEnvironment()) {
            "external" -> configurationRepos.configurationObservable
                .subscribeOn(scheduler)
                .map(DelegateBrowseReposImplSearchClosure)
                .switchMapCompletable {
                    Timber.d("DelegateBrowseReposImpl.search: isConstructorBrowseEnabled:" +
                            "$it")
                    // The input and customRefinements are captured once and passed again to the
                    // chosen repository each time the configuration flag emits. A later flag
                    // change therefore repeats the same search on the other repository.
                    if (it) constructorRepos.value.search(input, customRefinements) else uacapiRepos.value.search(input, customRefinements)
                }
                .doOnError(DelegateBrowseReposImplSearchClosure3)
            "constructor" -> constructorRepos.value.search(input, customRefinements)
            else -> uacapiRepos.value.search(input, customRefinements)
        }
    }
}
