package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.EnumValue

sealed class IdMeScope(
  override val rawValue: String
) : EnumValue {
  object TEACHER : IdMeScope("TEACHER")

  object NURSE : IdMeScope("NURSE")

  object TROOP : IdMeScope("TROOP")

  object RESPONDER : IdMeScope("RESPONDER")

  object MEDICAL_PROVIDER : IdMeScope("MEDICAL_PROVIDER")

  class UNKNOWN__(
    rawValue: String
  ) : IdMeScope(rawValue)

  companion object {
    /**
     * Unrecognised values map to UNKNOWN__ with the original string rather than failing, so new
     * server scopes still parse.
     */
    fun safeValueOf(rawValue: String): IdMeScope = when (rawValue) {
      "TEACHER" -> TEACHER
      "NURSE" -> NURSE
      "TROOP" -> TROOP
      "RESPONDER" -> RESPONDER
      "MEDICAL_PROVIDER" -> MEDICAL_PROVIDER
      else -> UNKNOWN__(rawValue)
    }
  }
}
