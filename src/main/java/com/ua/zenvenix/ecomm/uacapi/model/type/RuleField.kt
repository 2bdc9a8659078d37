package com.ua.zenvenix.ecomm.uacapi.model.type

enum class RuleField(val rawValue: String) {
  CURRENTPRICE("currentPrice"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Unmatched values, including any the server adds later, map to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): RuleField {
      for (e: RuleField in values()) {
        if (e.rawValue == rawValue) return e
      }
      return UNKNOWN__
    }
  }
}
