package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.EnumValue

/**
 * Enum wrapper that keeps unrecognised raw values instead of failing.
 */
sealed class AurusSiteId(
        override val rawValue: String
) : EnumValue {
  object US : AurusSiteId("US")

  object MX : AurusSiteId("MX")

  object CA : AurusSiteId("CA")

  class UNKNOWN__(
          rawValue: String
  ) : AurusSiteId(rawValue)

  companion object {
    /**
     * Matching is exact and case-sensitive: "us" yields UNKNOWN__("us"), not US.
     */
    fun safeValueOf(rawValue: String): AurusSiteId = when (rawValue) {
      "US" -> US
      "MX" -> MX
      "CA" -> CA
      else -> UNKNOWN__(rawValue)
    }
  }
}
