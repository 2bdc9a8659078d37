package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.mapping.fragments.toProductDTO
import com.ua.zenvenix.ecomm.uacapi.model.GetProductByStyleCodeQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the product fragment to a ProductDTO. A missing product or fragment throws
 * UacapiParsingException rather than returning an empty product.
 */
internal object UacapiImplGetProductByStyleCodeClosure4 : Function<Response<GetProductByStyleCodeQuery.Data>, ProductDTO> {
    override fun apply(response: Response<GetProductByStyleCodeQuery.Data>): ProductDTO =
        response.data?.product?.fragments?.product?.toProductDTO()
            ?: throw UacapiParsingException("Parsing GetProductByStyleCodeQuery.Data:${response.data}")
}
