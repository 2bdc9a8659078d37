package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO

import k7.o_2

/**
 * Reads the constructor search flag from feature flags for the sort options and refinements
 * stream.
 */
internal object DelegateSearchDataDomainImplSortOptionsAndRefinementsObservableClosure : o_2<FeatureFlagsDTO, Boolean> {

    override fun apply(it: FeatureFlagsDTO): Boolean = it.isConstructorSearchEnabled
}
