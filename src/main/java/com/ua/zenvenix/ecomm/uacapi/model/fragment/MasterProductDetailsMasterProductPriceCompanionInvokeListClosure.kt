package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object MasterProductDetailsMasterProductPriceCompanionInvokeListClosure : o.d_2<MasterProductDetails.List> {
  override fun read(reader: o): MasterProductDetails.List? {
    // Reads the nested list price object through List's companion invoke.
    return MasterProductDetails.List.invoke(reader)
  }
}
