package com.ua.rensatix.pdp.data

import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import com.ua.zenvenix.ecomm.models.GetProductInput

import io.reactivex.rxjava3.core.Observable

/**
 * Lookup by the given input; the stream may emit more than once.
 */
public interface ProductDetailsRepository {
  public fun getProductDetails(getProductInput: GetProductInput): Observable<ProductDetails>
}
