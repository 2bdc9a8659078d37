package com.ua.rensatix.pdp.data

import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import com.ua.zenvenix.ecomm.dto.product.v2.Variant

import io.reactivex.rxjava3.functions.BiFunction

internal class ProductDetailDataDomainImplUpdateVariantWhereClosure(
    private val predicate: (Variant, Variant) -> Boolean,
) : BiFunction<ProductDetails, Variant?, Variant> {
    /**
     * Throws when variant is null or no variant satisfies the predicate, since first has no
     * default.
     */
    override fun apply(productDetails: ProductDetails, variant: Variant?) =
        productDetails.variants.first { predicate(variant!!, it) }
}
