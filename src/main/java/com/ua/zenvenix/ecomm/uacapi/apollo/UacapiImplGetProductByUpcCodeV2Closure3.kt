package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.models.GetProductInput
import com.ua.zenvenix.ecomm.uacapi.model.GetProductByUpcCodeQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Resolves a UPC to a style code. A non-variant product or a null style throws
 * UacapiParsingException instead of returning an empty code.
 */
internal object UacapiImplGetProductByUpcCodeV2Closure3 :
    Function<Response<GetProductByUpcCodeQuery.Data>, GetProductInput.StyleCode> {
    override fun apply(response: Response<GetProductByUpcCodeQuery.Data>): GetProductInput.StyleCode =
        response.data?.product?.asVariantProduct?.style?.let { styleCode ->
            GetProductInput.StyleCode(styleCode)
        } ?: throw UacapiParsingException("Parsing GetProductByUpcCodeQuery.Data:${response.data}")
}
