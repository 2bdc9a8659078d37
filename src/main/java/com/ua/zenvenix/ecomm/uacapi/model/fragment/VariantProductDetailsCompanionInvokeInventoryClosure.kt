package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object VariantProductDetailsCompanionInvokeInventoryClosure :
    o.d_2<VariantProductDetails.Inventory> {
  /**
   * Delegates to Inventory.invoke so it can be passed as a reader object.
   */
  override fun read(reader: o): VariantProductDetails.Inventory = com.ua.zenvenix.ecomm.uacapi.model.fragment.VariantProductDetails.Inventory.invoke(reader)
}
