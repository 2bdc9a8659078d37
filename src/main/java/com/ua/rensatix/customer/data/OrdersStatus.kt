package com.ua.rensatix.customer.data

import androidx.annotation.StringRes
import com.ua.rensatix.R

/**
 * Maps a raw pickup-flow status to its display string. Matching is exact and case-sensitive, so
 * "Canceled" and "CANCELED" each need their own branch; any other spelling falls to unknown.
 */
@StringRes
fun getBopisStatusDisplayStringRes(status: String) = when (status) {
  "CREATED" -> R.string.created
  "FAILED" -> R.string.failed
  "INITIAL" -> R.string.new_str
  "NEW" -> R.string.new_str
  "PENDING_SHIPMENT" -> R.string.pending_shipment
  "SHIPPED" -> R.string.shipped
  "DELIVERED" -> R.string.delivered
  "RECEIVED" -> R.string.received
  "Received Return" -> R.string.return_received
  "RETURNED" -> R.string.returned
  "INBOUND" -> R.string.inbound
  "PROCESSED" -> R.string.processed

  // Bopis and fulfillment statuses mapped together
  "Allocated" -> R.string.preparing_order
  "Released" -> R.string.preparing_order
  "In Process" -> R.string.preparing_order
  "Picked" -> R.string.ready_for_pickup
  "Partially Picked" -> R.string.preparing_order
  "Partially Allocated" -> R.string.preparing_order
  "Partially Released" -> R.string.preparing_order
  "Partially Fulfilled" -> R.string.preparing_order
  "PICKUP_READY" -> R.string.ready_for_pickup
  "PICKED_UP" -> R.string.picked_up
  "PARTIAL_PICKUP" -> R.string.partially_picked_up
  "Canceled" -> R.string.canceled
  "CANCELED" -> R.string.canceled
  "Pending Return" -> R.string.delivered
  "Partially Pending Return" -> R.string.delivered
  "Partially Received" -> R.string.partially_received
  "REPLACED" -> R.string.replaced
  "UNFULFILLED" -> R.string.in_progress
  "Fulfilled" -> R.string.picked_up
  "PARTIAL_SHIPPED" -> R.string.partial_shipped
  "RETURNING" -> R.string.not_picked_up
  "Partially Returned" -> R.string.partially_returned
  "Pending Approval" -> R.string.returning
  "Partially Pending Approval" -> R.string.returning
  "In Transit - ROFS" -> R.string.returned
  "In Transit - Non ROFS" -> R.string.returning
  "OPEN" -> R.string.open
  "Open" -> R.string.open
  "COMPLETED" -> R.string.completed
  "IN_PROGRESS" -> R.string.in_progress

  else -> R.string.unknown
}

/**
 * Same as the pickup mapping, except fulfillment states read as shipping progress: "Picked" shows
 * in progress rather than ready for pickup, and "Fulfilled" shows shipped rather than picked up.
 */
@StringRes
fun getOrderStatusDisplayStringRes(status: String) = when (status) {
  "CREATED" -> R.string.created
  "FAILED" -> R.string.failed
  "INITIAL" -> R.string.new_str
  "NEW" -> R.string.new_str
  "PENDING_SHIPMENT" -> R.string.pending_shipment
  "SHIPPED" -> R.string.shipped
  "DELIVERED" -> R.string.delivered
  "RECEIVED" -> R.string.received
  "Received Return" -> R.string.return_received
  "RETURNED" -> R.string.returned
  "INBOUND" -> R.string.inbound
  "PROCESSED" -> R.string.processed

  // Bopis and fulfillment statuses mapped together
  "Allocated" -> R.string.in_progress
  "Released" -> R.string.in_progress
  "In Process" -> R.string.in_progress
  "Picked" -> R.string.in_progress
  "Partially Picked" -> R.string.in_progress
  "Partially Allocated" -> R.string.in_progress
  "Partially Released" -> R.string.in_progress
  "Partially Packed" -> R.string.in_progress
  "Packed" -> R.string.in_progress
  "Partially Fulfilled" -> R.string.partially_shipped
  "Partially Delivered" -> R.string.partially_delivered
  "Fulfilled" -> R.string.shipped
  "Delivered" -> R.string.delivered
  "Ready at Pickup Point" -> R.string.ready_for_pickup
  "Partially Ready at Pickup Point" -> R.string.partially_ready_for_pickup
  "PICKUP_READY" -> R.string.ready_for_pickup
  "PICKED_UP" -> R.string.picked_up
  "PARTIAL_PICKUP" -> R.string.partially_picked_up
  "Canceled" -> R.string.canceled
  "CANCELED" -> R.string.canceled
  "Pending Return" -> R.string.delivered
  "Partially Pending Return" -> R.string.delivered
  "Partially Received" -> R.string.partially_received
  "REPLACED" -> R.string.replaced
  "UNFULFILLED" -> R.string.in_progress
  "PARTIAL_SHIPPED" -> R.string.partial_shipped
  "RETURNING" -> R.string.not_picked_up
  "Returned" -> R.string.returned
  "Partially Returned" -> R.string.partially_returned
  "Pending Approval" -> R.string.returning
  "Partially Pending Approval" -> R.string.returning
  "In Transit - ROFS" -> R.string.returned
  "In Transit - Non ROFS" -> R.string.returning
  "OPEN" -> R.string.open
  "Open" -> R.string.open
  "COMPLETED" -> R.string.completed
  "IN_PROGRESS" -> R.string.in_progress
  "Back Ordered" -> R.string.in_progress
  "Partially Back Ordered" -> R.string.in_progress

  else -> R.string.unknown
}

/**
 * True for mixed-case fulfillment states where items have not all reached the customer. Exact
 * match only, so "OPEN" is false while "Open" is true.
 */
fun isNotFullyShipped(status: String) = status in listOf(
  "Allocated",
  "Open",
  "Released",
  "In Process",
  "Picked",
  "Back Ordered",
  "Partially Back Ordered",
  "Partially Allocated",
  "Partially Released",
  "Partially Fulfilled",
  "Partially Picked",
  "Packed",
  "Partially Packed",
  "Partially Delivered"
)

/**
 * "Pending Return" counts here because a return can only be pending after delivery, matching how
 * both mappings show it as delivered.
 */
fun isShippedOrDelivered(status: String) = status in listOf(
  "Pending Return",
  "Partially Pending Return",
  "Delivered",
  "Fulfilled"
)

/**
 * Exact, case-sensitive match: "CANCELED" and "DELIVERED" return false.
 */
fun isOrderCancelledOrDelivered(status: String) = status in arrayOf(
  "Canceled",
  "Delivered",
  "Pending Return",
  "Partially Pending Return"
)
