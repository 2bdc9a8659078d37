package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO

import k7.o_2

/**
 * Reduces feature flags to the constructor search switch when building the paging data stream.
 */
internal object DelegateSearchDataDomainImplPagingDataObservableClosure : o_2<FeatureFlagsDTO, Boolean> {

    override fun apply(it: FeatureFlagsDTO): Boolean = it.isConstructorSearchEnabled
}
