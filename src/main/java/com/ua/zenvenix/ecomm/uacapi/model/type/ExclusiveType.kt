package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.EnumValue

/**
 * The type of restriction the product has
 */
sealed class ExclusiveType(override val rawValue: String) : EnumValue {
  /**
   * Indicates the product is not exclusive.
   */
  object NONE : ExclusiveType("NONE")

  object VIP_EXCLUSIVE : ExclusiveType("VIP_EXCLUSIVE")

  /**
   * Indicates the product is out of stock.
   */
  object OUT_OF_STOCK : ExclusiveType("OUT_OF_STOCK")

  /**
   * Indicates the product will be available to purchase in the future.
   */
  object COMING_SOON : ExclusiveType("COMING_SOON")

  /**
   * Indicates the product is only available in the app.
   */
  object APP_EXCLUSIVE : ExclusiveType("APP_EXCLUSIVE")

  /**
   * Holds any raw value the client does not recognise, so new server values decode without
   * failing.
   */
  class UNKNOWN__(rawValue: String) : ExclusiveType(rawValue)

  companion object {
    /**
     * Maps a server string to its singleton; matching is exact and case-sensitive, and anything
     * else becomes UNKNOWN__ carrying the original text.
     */
    fun safeValueOf(rawValue: String): ExclusiveType {
      return when (rawValue) {
        "VIP_EXCLUSIVE" -> VIP_EXCLUSIVE
        "NONE" -> NONE
        "OUT_OF_STOCK" -> OUT_OF_STOCK
        "COMING_SOON" -> COMING_SOON
        "APP_EXCLUSIVE" -> APP_EXCLUSIVE
        else -> UNKNOWN__(rawValue)
      }
    }
  }
}
