package com.ua.zenvenix.ecomm.uacapi.model.type

enum class OIS_FulfillmentStatus(
  val rawValue: kotlin.String
) {
  INITIAL("INITIAL"),
  UNFULFILLED("UNFULFILLED"),
  APPROVED("APPROVED"),
  PENDING_SHIPMENT("PENDING_SHIPMENT"),
  SHIPPED("SHIPPED"),
  DELIVERED("DELIVERED"),
  PICKUP_READY("PICKUP_READY"),
  PICKED_UP("PICKED_UP"),
  CANCELED("CANCELED"),
  RETURNING("RETURNING"),
  RETURNED("RETURNED"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Any raw value matched by no constant, including one added later on the server, maps to
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): OIS_FulfillmentStatus = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
