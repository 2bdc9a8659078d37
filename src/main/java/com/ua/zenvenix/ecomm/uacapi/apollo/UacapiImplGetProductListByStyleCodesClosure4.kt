package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.mapping.fragments.toProductDTO
import com.ua.zenvenix.ecomm.uacapi.model.GetProductListByStyleCodesQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Mapper to map to apollo response to the [ProductDTO].
 */
internal object UacapiImplGetProductListByStyleCodesClosure4 : Function<Response<GetProductListByStyleCodesQuery.Data>, List<ProductDTO>> {
    /**
     * A null list fails, but an empty list is returned as an empty result.
     */
    override fun apply(response: Response<GetProductListByStyleCodesQuery.Data>): List<ProductDTO> {
        // Null entries and entries without the fragment are dropped silently, so the result can be
        // shorter than the list of requested codes.
        return response.data?.productsById?.mapNotNull { item ->
            item?.fragments?.product?.toProductDTO()
        } ?: throw UacapiParsingException("Parsing GetProductListByStyleCodesQuery.Data:${response.data}")
    }
}
