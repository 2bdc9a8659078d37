package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.h

class PlaceOrderWithBasketPaymentInstrumentsMutationVariablesClosure internal constructor(
  private val mutation: PlaceOrderWithBasketPaymentInstrumentsMutation
) : h.b_2() {
  /**
   * Two inputs are written, the customer info update first and then the place-order input, each
   * under its declared variable name.
   */
  override fun marshaller(): d_2 = d_2 { `writer` ->
    writer.d("customerInfoUpdateInput", mutation.customerInfoUpdateInput.marshaller())
    writer.d("placeOrderInput", mutation.placeOrderInput.marshaller())
  }

  /**
   * The keys have to match those written in marshaller so that the map and the serialized
   * variables stay consistent.
   */
  override fun valueMap(): Map<String, Any> {
    val map = mutableMapOf<String, Any>()
    map["customerInfoUpdateInput"] = mutation.customerInfoUpdateInput
    map["placeOrderInput"] = mutation.placeOrderInput
    return map
  }
}
