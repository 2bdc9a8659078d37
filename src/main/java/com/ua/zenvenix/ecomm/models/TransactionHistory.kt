package com.ua.zenvenix.ecomm.models

import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO

/**
 * A page of a customer's orders or returns.
 */
data class TransactionHistory(
    val pageInfo: PageInfoDTO,
    val orders: List<HistoryItem>
)
