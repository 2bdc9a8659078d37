package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object VariantProductDetailsCompanionInvokeVariantProductPricesClosure :
    o.d_2<VariantProductDetails.VariantProductPrice> {
  /**
   * Delegates to VariantProductPrice.invoke so each list element is read through this object.
   */
  override fun read(reader: o): VariantProductDetails.VariantProductPrice = com.ua.zenvenix.ecomm.uacapi.model.fragment.VariantProductDetails.VariantProductPrice.invoke(reader)
}
