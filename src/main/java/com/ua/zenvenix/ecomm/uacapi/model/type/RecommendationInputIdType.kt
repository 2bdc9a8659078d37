package com.ua.zenvenix.ecomm.uacapi.model.type

enum class RecommendationInputIdType(val rawValue: String) {
  CATEGORY("CATEGORY"),

  STYLE("STYLE"),

  /**
   * Fallback constant for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Unmatched raw values, including an empty string, fall back to UNKNOWN__ rather than
     * throwing.
     */
    fun safeValueOf(rawValue: String): RecommendationInputIdType {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
