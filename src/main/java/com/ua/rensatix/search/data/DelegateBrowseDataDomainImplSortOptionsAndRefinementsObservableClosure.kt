package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import io.reactivex.rxjava3.functions.Function

/**
 * Reads the constructor browse flag to gate the sort options and refinements stream.
 */
internal object DelegateBrowseDataDomainImplSortOptionsAndRefinementsObservableClosure : Function<FeatureFlagsDTO, Boolean> {

    override fun apply(it: FeatureFlagsDTO): Boolean {
        return it.isConstructorBrowseEnabled
    }
}
