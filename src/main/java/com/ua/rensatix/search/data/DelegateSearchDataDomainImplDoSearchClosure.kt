package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO

import k7.o_2

/**
 * Maps feature flags to whether constructor search is enabled; usable as a mapping step.
 */
internal object DelegateSearchDataDomainImplDoSearchClosure : o_2<FeatureFlagsDTO, Boolean> {

    override fun apply(it: FeatureFlagsDTO): Boolean = it.isConstructorSearchEnabled
}
