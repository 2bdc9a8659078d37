package com.ua.rensatix.customer.data

import androidx.annotation.StringRes
import com.ua.rensatix.R

/**
 * Returns the string resource used to display the given order status.
 */
@StringRes
internal fun getOrderStatusMapDisplayStringRes(status: String): Int {
    // Matching is exact and case-sensitive; any status not listed, including an empty string,
    // shows the unknown label. UNFULFILLED shares the in-progress label and RETURNING shows the
    // not-picked-up label.
    return when (status) {
        "NEW", "INITIAL" -> R.string.new_str
        "OPEN" -> R.string.open
        "IN_PROGRESS" -> R.string.in_progress
        "REPLACED" -> R.string.replaced
        "CANCELED" -> R.string.canceled
        "FAILED" -> R.string.failed
        "COMPLETED" -> R.string.completed
        "DELIVERED" -> R.string.delivered
        "PICKED_UP" -> R.string.picked_up
        "SHIPPED" -> R.string.shipped
        "RETURNING" -> R.string.not_picked_up
        "RETURNED" -> R.string.returned
        "PENDING_SHIPMENT" -> R.string.pending_shipment
        "PARTIAL_SHIPPED" -> R.string.partial_shipped
        "UNFULFILLED" -> R.string.in_progress
        "CREATED" -> R.string.created
        "PICKUP_READY" -> R.string.ready_for_pickup
        "PARTIAL_PICKUP" -> R.string.partially_picked_up

        else -> R.string.unknown
    }
}
