package com.ua.zenvenix.ecomm.models

import com.ua.zenvenix.ecomm.dto.product.AssetDTO

/**
 * Subclasses override every property, so equality and copy come from each data class, not this
 * base.
 */
sealed class HistoryItem(
    open val number: String,
    open val status: String,
    open val date: String,
    open val assets: List<AssetDTO>
) {
    data class Return(
        override val number: String,
        override val status: String,
        override val date: String,
        override val assets: List<AssetDTO>
    ) : HistoryItem(number, status, date, assets) {
        companion object;
    }

    data class Order(
        override val number: String,
        override val status: String,
        override val date: String,
        override val assets: List<AssetDTO>,
        val bopisStatus: String?,
    ) : HistoryItem(number, status, date, assets) {
        /**
         * Computed once at construction; matches prefixes such as "ab-123" as well as "AB-123".
         */
        val isArmourBox: Boolean = number.startsWith("AB-", ignoreCase = true);
        companion object;
    }
}
