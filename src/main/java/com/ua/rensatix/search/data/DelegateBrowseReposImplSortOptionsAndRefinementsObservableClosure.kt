package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO

import io.reactivex.rxjava3.functions.Function

/**
 * Reads the same constructor browse flag as the search mapping, so sort options and refinements
 * follow that one switch.
 */
internal object DelegateBrowseReposImplSortOptionsAndRefinementsObservableClosure : Function<FeatureFlagsDTO, Boolean> {
    override fun apply(it: FeatureFlagsDTO): Boolean = it.isConstructorBrowseEnabled
}
