package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO

import io.reactivex.rxjava3.functions.Function

/**
 * Maps feature flags to whether constructor search is enabled; usable as a mapping step.
 */
internal object DelegateSearchDataDomainImplDoSearchClosure : Function<FeatureFlagsDTO, Boolean> {

    override fun apply(it: FeatureFlagsDTO): Boolean = it.isConstructorSearchEnabled
}
