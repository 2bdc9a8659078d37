package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import io.reactivex.rxjava3.functions.Function

/**
 * Same flag read as the search closure, used separately for the paging data stream.
 */
internal object DelegateBrowseDataDomainImplPagingDataObservableClosure : Function<FeatureFlagsDTO, Boolean> {

	override fun apply(it: FeatureFlagsDTO): Boolean {
		return it.isConstructorBrowseEnabled
	}
}
