package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO

import io.reactivex.rxjava3.functions.Function

/**
 * Reduces feature flags to the constructor search switch when building the paging data stream.
 */
internal object DelegateSearchDataDomainImplPagingDataObservableClosure : Function<FeatureFlagsDTO, Boolean> {

    override fun apply(it: FeatureFlagsDTO): Boolean = it.isConstructorSearchEnabled
}
