package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import functions.ProductDtoSerializer

/**
 * Same flag read as the search closure, used separately for the paging data stream.
 */
internal object DelegateBrowseDataDomainImplPagingDataObservableClosure : ProductDtoSerializer<FeatureFlagsDTO, Boolean> {

	override fun apply(it: FeatureFlagsDTO): Boolean {
		return it.isConstructorBrowseEnabled
	}
}
