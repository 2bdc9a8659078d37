package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object MasterProductDetailsMasterProductPriceCompanionInvokeSaleClosure : o.d_2<MasterProductDetails.Sale> {
  override fun read(reader: o): MasterProductDetails.Sale? {
    // Reads the nested sale price object through Sale's companion invoke.
    return MasterProductDetails.Sale.invoke(reader)
  }
}
