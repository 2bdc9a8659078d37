package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object MasterProductDetailsCompanionInvokeFragmentsClosure : o.a<MasterProductDetails.Fragments> {
  override fun read(conditionalType: String?, reader: o): MasterProductDetails.Fragments? {
    // Returns Fragments even when the type does not match; productColors is then null.
    return MasterProductDetails.Fragments(if(conditionalType in ProductColors.POSSIBLE_TYPES) ProductColors.invoke(reader) else null)
  }
}
