package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO

import io.reactivex.rxjava3.functions.Function

/**
 * Reads the same constructor search flag as the search closure, used when deciding the sort
 * options and refinements source.
 */
internal object DelegateSearchReposImplSortOptionsAndRefinementsObservableClosure : Function<FeatureFlagsDTO, Boolean> {

    override fun apply(it: FeatureFlagsDTO): Boolean {
        return it.isConstructorSearchEnabled
    }
}
