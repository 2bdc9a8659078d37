package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import com.ua.zenvenix.ecomm.mapping.loyalty.toMasterProduct
import com.ua.zenvenix.ecomm.uacapi.model.GetProductDetailByStyleCodeQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Mapper to map the apollo response to [MasterProduct]
 */
internal object UacapiImplGetProductDetailByStyleCodeClosure3 : Function<Response<GetProductDetailByStyleCodeQuery.Data>, MasterProduct> {
    /**
     * Any null link in the chain from data through the fragment makes the whole lookup fail, and
     * the caller gets an exception instead of a partial product.
     */
    override fun apply(response: Response<GetProductDetailByStyleCodeQuery.Data>): MasterProduct {
        // The message embeds the raw data, which may itself print as null.
        return response.data?.product?.fragments?.productDetailByStyleCode?.toMasterProduct()
            ?: throw UacapiParsingException("Parsing GetProductDetailByStyleCodeQuery.Data:${response.data}")
    }
}
