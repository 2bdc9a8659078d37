package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO

import io.reactivex.rxjava3.functions.Function

/**
 * Reads the constructor search flag from feature flags for the sort options and refinements
 * stream.
 */
internal object DelegateSearchDataDomainImplSortOptionsAndRefinementsObservableClosure : Function<FeatureFlagsDTO, Boolean> {

    override fun apply(it: FeatureFlagsDTO): Boolean = it.isConstructorSearchEnabled
}
