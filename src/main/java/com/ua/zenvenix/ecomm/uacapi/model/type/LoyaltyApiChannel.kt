package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.EnumValue

sealed class LoyaltyApiChannel(
  override val rawValue: String
) : EnumValue {
  object WEB : LoyaltyApiChannel("WEB")

  object MOBILE : LoyaltyApiChannel("MOBILE")

  object TELE : LoyaltyApiChannel("TELE")

  object POS : LoyaltyApiChannel("POS")

  /**
   * The wire value is lowercase-prefixed "mPOS", unlike the constant name; lookups must use the
   * raw string, not the object name.
   */
  object MPOS : LoyaltyApiChannel("mPOS")

  object OTHER : LoyaltyApiChannel("OTHER")

  object CUST_SERV : LoyaltyApiChannel("CUST_SERV")

  class UNKNOWN__(
    rawValue: String
  ) : LoyaltyApiChannel(rawValue)

  companion object {
    /**
     * Matching is case-sensitive, so "MPOS" yields UNKNOWN__("MPOS") while "mPOS" yields MPOS.
     */
    fun safeValueOf(rawValue: String): LoyaltyApiChannel = when (rawValue) {
      "WEB" -> WEB
      "MOBILE" -> MOBILE
      "TELE" -> TELE
      "POS" -> POS
      "mPOS" -> MPOS
      "OTHER" -> OTHER
      "CUST_SERV" -> CUST_SERV
      else -> UNKNOWN__(rawValue)
    }
  }
}
