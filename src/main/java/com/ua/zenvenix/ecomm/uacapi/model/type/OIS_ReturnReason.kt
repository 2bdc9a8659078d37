package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.EnumValue

/**
 * Each constant's rawValue is the exact wire string; safeValueOf must list the same strings, or a
 * known value comes back as UNKNOWN__.
 */
sealed class OIS_ReturnReason(
  override val rawValue: String
) : EnumValue {
  /**
   * Constants are singletons, so comparing with == or by identity both work.
   */
  object DURABILITY_OVER_TIME : OIS_ReturnReason("DURABILITY_OVER_TIME")
  object DEFECTIVE_PRODUCT : OIS_ReturnReason("DEFECTIVE_PRODUCT")
  object DO_NOT_LIKE_OR_CHANGED_MIND : OIS_ReturnReason("DO_NOT_LIKE_OR_CHANGED_MIND")
  object OTHER : OIS_ReturnReason("OTHER")
  object FUNCTIONALITY : OIS_ReturnReason("FUNCTIONALITY")
  object NOT_AS_PICTURED : OIS_ReturnReason("NOT_AS_PICTURED")
  object SIZE_TOO_BIG : OIS_ReturnReason("SIZE_TOO_BIG")
  object SHIPPING_ISSUE_DAMAGED : OIS_ReturnReason("SHIPPING_ISSUE_DAMAGED")
  object QUALITY : OIS_ReturnReason("QUALITY")
  object SIZE_TOO_SMALL : OIS_ReturnReason("SIZE_TOO_SMALL")
  object SHIPPING_ISSUE_LATE : OIS_ReturnReason("SHIPPING_ISSUE_LATE")
  object WRONG_ITEM_SHIPPED : OIS_ReturnReason("WRONG_ITEM_SHIPPED")
  /**
   * Fallback for raw values that match no known constant
   */
  class UNKNOWN__(
    rawValue: String
  ) : OIS_ReturnReason(rawValue)

  /**
   * Order of the when branches has no effect, since the strings are distinct and matched exactly,
   * including case.
   */
  companion object {
    /**
     * Suppressions keep the compiler quiet about deprecated constants and casts.
     */
    @Suppress("DEPRECATION", "USELESS_CAST")
    fun safeValueOf(rawValue: String): OIS_ReturnReason = when(rawValue) {
      "DURABILITY_OVER_TIME" -> OIS_ReturnReason.DURABILITY_OVER_TIME
      "DEFECTIVE_PRODUCT" -> OIS_ReturnReason.DEFECTIVE_PRODUCT
      "DO_NOT_LIKE_OR_CHANGED_MIND" -> OIS_ReturnReason.DO_NOT_LIKE_OR_CHANGED_MIND
      "OTHER" -> OIS_ReturnReason.OTHER
      "FUNCTIONALITY" -> OIS_ReturnReason.FUNCTIONALITY
      "NOT_AS_PICTURED" -> OIS_ReturnReason.NOT_AS_PICTURED
      "SIZE_TOO_BIG" -> OIS_ReturnReason.SIZE_TOO_BIG
      "SHIPPING_ISSUE_DAMAGED" -> OIS_ReturnReason.SHIPPING_ISSUE_DAMAGED
      "QUALITY" -> OIS_ReturnReason.QUALITY
      "SIZE_TOO_SMALL" -> OIS_ReturnReason.SIZE_TOO_SMALL
      "SHIPPING_ISSUE_LATE" -> OIS_ReturnReason.SHIPPING_ISSUE_LATE
      "WRONG_ITEM_SHIPPED" -> OIS_ReturnReason.WRONG_ITEM_SHIPPED
      else -> OIS_ReturnReason.UNKNOWN__(rawValue)
    }
  }
}
