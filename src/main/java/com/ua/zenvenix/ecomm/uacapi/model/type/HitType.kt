package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.EnumValue

sealed class HitType(
  override val rawValue: String
) : EnumValue {
  object MASTER : HitType("MASTER")

  object SLICING : HitType("SLICING")

  class UNKNOWN__(
    rawValue: String
  ) : HitType(rawValue)

  companion object {
    /**
     * Any string not listed, including a differently cased one, becomes UNKNOWN__ carrying the raw
     * text, so parsing never throws.
     */
    fun safeValueOf(rawValue: String): HitType = when (rawValue) {
      "MASTER" -> MASTER
      "SLICING" -> SLICING
      else -> UNKNOWN__(rawValue)
    }
  }
}
