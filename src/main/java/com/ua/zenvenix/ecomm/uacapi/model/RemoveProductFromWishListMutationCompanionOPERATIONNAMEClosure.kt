package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

/**
 * Supplies the operation name reported for this mutation; the string matches the mutation class
 * name.
 */
internal object RemoveProductFromWishListMutationCompanionOPERATIONNAMEClosure : i {
  override fun name() = "RemoveProductFromWishListMutation"
}
