package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import functions.ProductDtoSerializer

/**
 * Stateless singleton that maps feature flags to whether constructor browse is enabled for the
 * search path.
 */
internal object DelegateBrowseDataDomainImplDoSearchClosure : ProductDtoSerializer<FeatureFlagsDTO, Boolean> {

    override fun apply(it: FeatureFlagsDTO): Boolean {
        return it.isConstructorBrowseEnabled
    }
}
