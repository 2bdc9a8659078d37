package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO

import io.reactivex.rxjava3.functions.Function

/**
 * Maps the feature flags to whether constructor browse is enabled, so a stream can branch on that
 * flag.
 */
internal object DelegateBrowseReposImplSearchClosure : Function<FeatureFlagsDTO, Boolean> {
    override fun apply(it: FeatureFlagsDTO): Boolean = it.isConstructorBrowseEnabled
}
