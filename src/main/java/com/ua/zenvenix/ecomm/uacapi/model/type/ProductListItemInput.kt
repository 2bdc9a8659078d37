package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.d_2
import b.c.a.h.f_2

/**
 * Identifies a unique combination of a product listed in a product list and the quantity desired
 */
data class ProductListItemInput(
  val productId: String,
  val quantity: Int
) : f_2 {
  /**
   * Writes productId as the ID custom type rather than a plain string, so the server receives it
   * in its ID scalar form.
   */
  override fun marshaller(): d_2 = d_2 { writer ->
    writer.b("productId", CustomType.ID, productId)
    writer.a("quantity", quantity)
  }
}
