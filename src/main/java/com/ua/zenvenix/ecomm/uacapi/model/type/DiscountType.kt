package com.ua.zenvenix.ecomm.uacapi.model.type

/**
 * rawValue must match the server string exactly; safeValueOf compares it case-sensitively.
 */
enum class DiscountType(val rawValue: String) {
  AMOUNT("AMOUNT"),
  BONUS("BONUS"),
  BONUS_CHOICE("BONUS_CHOICE"),
  FIXED_PRICE("FIXED_PRICE"),
  FREE("FREE"),
  PERCENTAGE("PERCENTAGE"),
  PERCENTAGE_OFF_OPTIONS("PERCENTAGE_OFF_OPTIONS"),
  PRICE_BOOK_PRICE("PRICE_BOOK_PRICE"),
  TOTAL_FIXED_PRICE("TOTAL_FIXED_PRICE"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Unrecognized raw strings map to UNKNOWN__ instead of throwing, so new server values don't
     * break parsing.
     */
    fun safeValueOf(rawValue: String): DiscountType = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
