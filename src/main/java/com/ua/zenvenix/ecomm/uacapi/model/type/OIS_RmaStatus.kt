package com.ua.zenvenix.ecomm.uacapi.model.type

enum class OIS_RmaStatus(
  val rawValue: kotlin.String
) {
  NEW("NEW"),
  ABANDONED("ABANDONED"),
  INBOUND("INBOUND"),
  RECEIVED("RECEIVED"),
  PROCESSED("PROCESSED"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * An unrecognised raw value yields UNKNOWN__ instead of an exception.
     */
    fun safeValueOf(rawValue: String): OIS_RmaStatus = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
