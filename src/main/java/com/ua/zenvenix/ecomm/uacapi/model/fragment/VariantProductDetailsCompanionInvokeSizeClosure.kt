package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object VariantProductDetailsCompanionInvokeSizeClosure :
    o.d_2<VariantProductDetails.Size> {
  /**
   * Delegates to Size.invoke so it can be passed as a reader object.
   */
  override fun read(reader: o): VariantProductDetails.Size = com.ua.zenvenix.ecomm.uacapi.model.fragment.VariantProductDetails.Size.invoke(reader)
}
