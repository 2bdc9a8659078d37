package com.ua.zenvenix.ecomm.uacapi.model.type

enum class OIS_OrderStatus(
  val rawValue: kotlin.String
) {
  CREATED("CREATED"),
  OPEN("OPEN"),
  NEW("NEW"),
  COMPLETED("COMPLETED"),
  REPLACED("REPLACED"),
  IN_PROGRESS("IN_PROGRESS"),
  PENDING_SHIPMENT("PENDING_SHIPMENT"),
  PARTIAL_SHIPPED("PARTIAL_SHIPPED"),
  SHIPPED("SHIPPED"),
  PICKUP_READY("PICKUP_READY"),
  PARTIAL_PICKUP("PARTIAL_PICKUP"),
  PICKED_UP("PICKED_UP"),
  DELIVERED("DELIVERED"),
  FAILED("FAILED"),
  CANCELED("CANCELED"),
  RETURNED("RETURNED"),
  RETURNING("RETURNING"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * A raw value matched by no constant falls back to UNKNOWN__, so statuses added on the server
     * still parse.
     */
    fun safeValueOf(rawValue: String): OIS_OrderStatus = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
