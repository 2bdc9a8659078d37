package com.ua.zenvenix.ecomm.uacapi.model.type

enum class OIS_RmaItemStatus(
  val rawValue: kotlin.String
) {
  NEW("NEW"),
  INBOUND("INBOUND"),
  RECEIVED("RECEIVED"),
  RETURNED("RETURNED"),
  OMITTED("OMITTED"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * An unrecognised raw value yields UNKNOWN__ instead of an exception.
     */
    fun safeValueOf(rawValue: String): OIS_RmaItemStatus = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
