package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.uacapi.model.GetProductByUpcCodeQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Only a variant product is accepted. Any other product type, or no product, throws. The DTO gets
 * only id, style code and sku.
 */
internal object UacapiImplGetProductByUpcCodeClosure3 : Function<Response<GetProductByUpcCodeQuery.Data>, ProductDTO> {
    override fun apply(response: Response<GetProductByUpcCodeQuery.Data>): ProductDTO =
        response.data?.product?.asVariantProduct?.let { variantProduct ->
            ProductDTO(
                id = variantProduct.id,
                styleCode = variantProduct.style,
                requestedSku = variantProduct.sku
            )
        } ?: throw UacapiParsingException("Parsing GetProductByUpcCodeQuery.Data:${response.data}")
}
