package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object MasterProductDetailsCompanionInvokeMasterProductPricesClosure : o.d_2<MasterProductDetails.MasterProductPrice> {
  override fun read(reader: o): MasterProductDetails.MasterProductPrice? {
    // Reads one price object through MasterProductPrice's companion invoke, used per list item.
    return MasterProductDetails.MasterProductPrice.invoke(reader)
  }
}
