package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object MasterProductDetailsCompanionInvokeInventoryClosure : o.d_2<MasterProductDetails.Inventory> {
  override fun read(reader: o): MasterProductDetails.Inventory? {
    // Reads one inventory object by delegating to Inventory's companion invoke.
    return MasterProductDetails.Inventory.invoke(reader)
  }
}
