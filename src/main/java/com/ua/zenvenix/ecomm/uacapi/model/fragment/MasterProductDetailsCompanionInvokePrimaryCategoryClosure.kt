package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object MasterProductDetailsCompanionInvokePrimaryCategoryClosure : o.d_2<MasterProductDetails.PrimaryCategory> {
  override fun read(reader: o): MasterProductDetails.PrimaryCategory? {
    // Reads the primary category object by delegating to PrimaryCategory's companion invoke.
    return MasterProductDetails.PrimaryCategory.invoke(reader)
  }
}
