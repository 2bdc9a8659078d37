package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO

import io.reactivex.rxjava3.functions.Function

/**
 * Maps the feature flags to whether constructor search is enabled, so a search path can be chosen
 * from the flag.
 */
internal object DelegateSearchReposImplSearchClosure : Function<FeatureFlagsDTO, Boolean> {
    override fun apply(it: FeatureFlagsDTO): Boolean {
        return it.isConstructorSearchEnabled
    }
}
