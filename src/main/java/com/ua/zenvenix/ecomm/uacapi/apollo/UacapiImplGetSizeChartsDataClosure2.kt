package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.product.SizeChartDTO
import com.ua.zenvenix.ecomm.mapping.fragments.toSizeChartDTO
import com.ua.zenvenix.ecomm.uacapi.model.GetUnstableSizeChartsQuery
import io.reactivex.rxjava3.functions.Function

internal object UacapiImplGetSizeChartsDataClosure2 : Function<Response<GetUnstableSizeChartsQuery.Data>, List<SizeChartDTO>> {
    override fun apply(response: Response<GetUnstableSizeChartsQuery.Data>): List<SizeChartDTO> {
        // Null charts, null entries and entries without the unstableSizeChart fragment are
        // dropped; a missing list gives an empty result.
        return response.data?.unstableSizeCharts
            ?.mapNotNull { unstableSizeChart ->
                unstableSizeChart
                    ?.fragments
                    ?.unstableSizeChart
                    ?.toSizeChartDTO()
            }
            .orEmpty()
    }
}
