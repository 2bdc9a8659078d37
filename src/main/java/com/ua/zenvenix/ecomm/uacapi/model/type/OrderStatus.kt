package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.EnumValue

/**
 * Constants are singletons; UNKNOWN__ is a class, so a when over this type needs a branch for it.
 */
sealed class OrderStatus(
  override val rawValue: String
) : EnumValue {
  object CANCELLED : OrderStatus("CANCELLED")
  object NEW : OrderStatus("NEW")
  object OPEN : OrderStatus("OPEN")
  object REPLACED : OrderStatus("REPLACED")
  object COMPLETED : OrderStatus("COMPLETED")
  object CREATED : OrderStatus("CREATED")
  object FAILED : OrderStatus("FAILED")
  /**
   * Fallback for raw values that match no known constant
   */
  class UNKNOWN__(
    rawValue: String
  ) : OrderStatus(rawValue)

  /**
   * Matching is exact and case-sensitive, so "open" becomes UNKNOWN__("open") and not OPEN.
   */
  companion object {
    @Suppress("DEPRECATION", "USELESS_CAST")
    fun safeValueOf(rawValue: String): OrderStatus = when(rawValue) {
      "CANCELLED" -> OrderStatus.CANCELLED
      "NEW" -> OrderStatus.NEW
      "OPEN" -> OrderStatus.OPEN
      "REPLACED" -> OrderStatus.REPLACED
      "COMPLETED" -> OrderStatus.COMPLETED
      "CREATED" -> OrderStatus.CREATED
      "FAILED" -> OrderStatus.FAILED
      else -> OrderStatus.UNKNOWN__(rawValue)
    }
  }
}
