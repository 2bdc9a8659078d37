package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs every sort-and-refinement value passing through the domain observable; it does not alter
 * the stream.
 */
internal object ConstructorBrowseDataDomainImplSortOptionsAndRefinementsObservableClosure : Consumer<SearchSortOptionsAndRefinements> {
    override fun accept(it: SearchSortOptionsAndRefinements) {
        Timber.d("ConstructorBrowseDataDomainImpl.domainSortOptionsAndRefinementsObservable: $it")
    }
}
