package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import functions.ProductDtoSerializer

/**
 * Reads the constructor browse flag to gate the sort options and refinements stream.
 */
internal object DelegateBrowseDataDomainImplSortOptionsAndRefinementsObservableClosure : ProductDtoSerializer<FeatureFlagsDTO, Boolean> {

    override fun apply(it: FeatureFlagsDTO): Boolean {
        return it.isConstructorBrowseEnabled
    }
}
