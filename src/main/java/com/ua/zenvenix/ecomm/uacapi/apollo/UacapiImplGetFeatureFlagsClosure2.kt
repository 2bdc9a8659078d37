package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import com.ua.zenvenix.ecomm.mapping.fragments.toFeatureFlagsDTO
import com.ua.zenvenix.ecomm.uacapi.model.GetConfigurationQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Passes the possibly null data object straight to toFeatureFlagsDTO, so an empty response does
 * not throw here.
 */
internal object UacapiImplGetFeatureFlagsClosure2 : Function<Response<GetConfigurationQuery.Data>, FeatureFlagsDTO> {
    override fun apply(it: Response<GetConfigurationQuery.Data>): FeatureFlagsDTO =
        it.data.toFeatureFlagsDTO()
}
