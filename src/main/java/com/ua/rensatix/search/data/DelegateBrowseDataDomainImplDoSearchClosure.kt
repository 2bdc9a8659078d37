package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import io.reactivex.rxjava3.functions.Function

/**
 * Stateless singleton that maps feature flags to whether constructor browse is enabled for the
 * search path.
 */
internal object DelegateBrowseDataDomainImplDoSearchClosure : Function<FeatureFlagsDTO, Boolean> {

    override fun apply(it: FeatureFlagsDTO): Boolean {
        return it.isConstructorBrowseEnabled
    }
}
