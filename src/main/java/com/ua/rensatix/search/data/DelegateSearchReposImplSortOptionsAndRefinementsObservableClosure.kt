package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO

import functions.ProductDtoSerializer

/**
 * Reads the same constructor search flag as the search closure, used when deciding the sort
 * options and refinements source.
 */
internal object DelegateSearchReposImplSortOptionsAndRefinementsObservableClosure : ProductDtoSerializer<FeatureFlagsDTO, Boolean> {

    override fun apply(it: FeatureFlagsDTO): Boolean {
        return it.isConstructorSearchEnabled
    }
}
