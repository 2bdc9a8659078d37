package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.EnumValue

/**
 * The type of gift card
 */
sealed class GiftCardType(override val rawValue: String) : EnumValue {
  /**
   * Indicates product is not a gift card
   */
  object NONE : GiftCardType("NONE")

  /**
   * Indicates that gift card is electronic.
   */
  object EGIFTCARD : GiftCardType("EGIFTCARD")

  /**
   * Indicates that gift card is physical.
   */
  object GIFTCARD : GiftCardType("GIFTCARD")

  /**
   * Unrecognised gift card kinds land here with their raw value instead of failing to parse.
   */
  class UNKNOWN__(rawValue: String) : GiftCardType(rawValue)

  companion object {
    /**
     * Exact match only; unmatched strings, including differently cased ones, become UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): GiftCardType {
      return when (rawValue) {
        "NONE" -> NONE
        "EGIFTCARD" -> EGIFTCARD
        "GIFTCARD" -> GIFTCARD
        else -> UNKNOWN__(rawValue)
      }
    }
  }
}
