package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import com.ua.zenvenix.ecomm.mapping.fragments.toProductDetails
import com.ua.zenvenix.ecomm.uacapi.model.GetProductByStyleCodeQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Same lookup as the first style-code mapping but builds ProductDetails. A missing product or
 * fragment throws UacapiParsingException with the data object.
 */
internal object UacapiImplGetProductByStyleCodeV2Closure4 :
    Function<Response<GetProductByStyleCodeQuery.Data>, ProductDetails> {
    override fun apply(response: Response<GetProductByStyleCodeQuery.Data>): ProductDetails =
        response.data?.product?.fragments?.product?.toProductDetails()
            ?: throw UacapiParsingException("Parsing GetProductByStyleCodeQuery.Data:${response.data}")
}
