package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.EnumValue

/**
 * A status string the client does not know, such as a new server value, still parses and keeps its
 * original rawValue.
 */
sealed class OrderPaymentStatus(
  override val rawValue: String
) : EnumValue {
  object NOT_PAID : OrderPaymentStatus("NOT_PAID")
  object PART_PAID : OrderPaymentStatus("PART_PAID")
  object PAID : OrderPaymentStatus("PAID")
  /**
   * Fallback for raw values that match no known constant
   */
  class UNKNOWN__(
    rawValue: String
  ) : OrderPaymentStatus(rawValue)

  /**
   * safeValueOf never throws; an empty or unmatched string gives a new UNKNOWN__ instance.
   */
  companion object {
    @Suppress("DEPRECATION", "USELESS_CAST")
    fun safeValueOf(rawValue: String): OrderPaymentStatus = when(rawValue) {
      "NOT_PAID" -> OrderPaymentStatus.NOT_PAID
      "PART_PAID" -> OrderPaymentStatus.PART_PAID
      "PAID" -> OrderPaymentStatus.PAID
      else -> OrderPaymentStatus.UNKNOWN__(rawValue)
    }
  }
}
