package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object VariantProductDetailsCompanionInvokeColorClosure :
    o.d_2<VariantProductDetails.Color> {
  /**
   * Delegates to Color.invoke so it can be passed as a reader object.
   */
  override fun read(reader: o): VariantProductDetails.Color = com.ua.zenvenix.ecomm.uacapi.model.fragment.VariantProductDetails.Color.invoke(reader)
}
