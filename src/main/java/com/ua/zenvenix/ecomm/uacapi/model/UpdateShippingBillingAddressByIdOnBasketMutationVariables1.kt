package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.h

class UpdateShippingBillingAddressByIdOnBasketMutationVariables1 internal constructor(
  internal val mutation: UpdateShippingBillingAddressByIdOnBasketMutation
) : h.b_2() {
  override fun marshaller(): d_2 = UpdateShippingBillingAddressByIdOnBasketMutationVariables1Marshaller1(this)

  /**
   * A fresh map is built on each call, holding both inputs under the same keys the marshaller
   * writes.
   */
  override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also { result ->
      result["shippingAddressInput"] = mutation.shippingAddressInput
      result["billingAddressInput"] = mutation.billingAddressInput
  }
}
