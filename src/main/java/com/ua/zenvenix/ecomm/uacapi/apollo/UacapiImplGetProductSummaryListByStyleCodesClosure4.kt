package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.product.ProductSummaryDTO
import com.ua.zenvenix.ecomm.mapping.fragments.toProductSummaryDTO
import com.ua.zenvenix.ecomm.uacapi.model.GetProductSummaryListByStyleCodesQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Mapper to map the apollo response to [ProductSummaryDTO]
 */
internal object UacapiImplGetProductSummaryListByStyleCodesClosure4 : Function<Response<GetProductSummaryListByStyleCodesQuery.Data>, List<ProductSummaryDTO>> {
    /**
     * A null productsById fails, while an empty one yields an empty list.
     */
    override fun apply(response: Response<GetProductSummaryListByStyleCodesQuery.Data>): List<ProductSummaryDTO> {
        // Items that are null or are not the master product type (asMasterProduct is null) are
        // dropped, not reported.
        return response.data?.productsById?.mapNotNull { item ->
            item?.asMasterProduct?.toProductSummaryDTO()
        } ?: throw UacapiParsingException("Parsing GetProductSummaryListByStyleCodesQuery.Data:${response.data}")
    }
}
