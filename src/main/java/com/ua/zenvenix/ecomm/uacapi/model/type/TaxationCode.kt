package com.ua.zenvenix.ecomm.uacapi.model.type

enum class TaxationCode(val rawValue: String) {
  GROSS("GROSS"),
  NET("NET"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Unmatched raw values fall back to UNKNOWN__, so newly added server codes never throw here.
     */
    fun safeValueOf(rawValue: String): TaxationCode {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
