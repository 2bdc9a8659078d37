package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object VariantProductDetailsCompanionInvokeFragmentsClosure :
    o.a<VariantProductDetails.Fragments> {
  /**
   * Asset is parsed only when __typename matches its POSSIBLE_TYPES; otherwise asset is null.
   */
  override fun read(__typename: String?, reader: o): VariantProductDetails.Fragments {
    val asset = if (Asset.POSSIBLE_TYPES.contains(__typename)) Asset.invoke(reader) else null
    return com.ua.zenvenix.ecomm.uacapi.model.fragment.VariantProductDetails.Fragments(asset)
  }
}
