package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO

import functions.ProductDtoSerializer

/**
 * Maps the feature flags to whether constructor search is enabled, so a search path can be chosen
 * from the flag.
 */
internal object DelegateSearchReposImplSearchClosure : ProductDtoSerializer<FeatureFlagsDTO, Boolean> {
    override fun apply(it: FeatureFlagsDTO): Boolean {
        return it.isConstructorSearchEnabled
    }
}
