package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.EnumValue

sealed class Gender(override val rawValue: String) : EnumValue {
  object MALE : Gender("MALE")

  object FEMALE : Gender("FEMALE")

  /**
   * Catch-all for raw values other than MALE or FEMALE, keeping the original string.
   */
  class UNKNOWN__(rawValue: String) : Gender(rawValue)

  companion object {
    /**
     * Exact, case-sensitive match; any other string yields a new UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): Gender {
      return when {
          rawValue == "MALE" -> MALE
          rawValue == "FEMALE" -> FEMALE
          else
      -> UNKNOWN__(rawValue)
      }
    }
  }
}
