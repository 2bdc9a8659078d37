package com.ua.zenvenix.ecomm.uacapi.model.type

enum class RuleOperator(val rawValue: String) {
  EQUALS("EQUALS"),
  GREATERTHAN("GREATERTHAN"),
  LESSTHAN("LESSTHAN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive; anything unrecognised returns UNKNOWN__ rather than
     * throwing.
     */
    fun safeValueOf(rawValue: String): RuleOperator {
      for (e: RuleOperator in values()) {
        if (e.rawValue == rawValue) return e
      }
      return UNKNOWN__
    }
  }
}
