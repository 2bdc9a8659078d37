package com.ua.rensatix.customer.data

import com.ua.zenvenix.ecomm.models.HistoryItem

/**
 * Success carries the list of history items, and Failure keeps the cause private.
 */
sealed class HistoryData {
    data class Success(val value: List<HistoryItem>) : HistoryData()

    data class Failure(private val throwable: Throwable) : HistoryData()

    /**
     * Returns null for Failure, so callers cannot tell an error from a missing value without a
     * type check.
     */
    fun getOrNull(): List<HistoryItem>? {
        return (this as? Success)?.value
    }
}
