package com.ua.zenvenix.ecomm.uacapi.model.type

enum class RuleType(val rawValue: String) {
  SHOW("SHOW"),
  HIDE("HIDE"),
  PROMOTE("PROMOTE"),
  DEMOTE("DEMOTE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Any string not matching a constant's rawValue exactly, including case differences, maps to
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): RuleType {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
