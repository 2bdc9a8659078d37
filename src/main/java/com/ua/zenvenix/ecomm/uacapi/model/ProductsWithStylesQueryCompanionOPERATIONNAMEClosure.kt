package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

internal object ProductsWithStylesQueryCompanionOPERATIONNAMEClosure : i {
  /**
   * This fixed string is the operation name reported for this query.
   */
  override fun name(): String = "ProductsWithStylesQuery"
}
