package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.m
import b.c.a.h.o

/**
 * Maps the top-level response into this mutation's Data type.
 */
internal object UpdateShipmentByIdOnBasketMutationResponseFieldMapperClosure : m<UpdateShipmentByIdOnBasketMutation.Data> {
  /**
   * The Data constructor reads the root fields.
   */
  override fun map(reader: o): UpdateShipmentByIdOnBasketMutation.Data =
          UpdateShipmentByIdOnBasketMutation.Data(reader)
}
