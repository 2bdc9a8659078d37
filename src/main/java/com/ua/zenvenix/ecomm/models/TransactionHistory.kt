package com.ua.zenvenix.ecomm.models

import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO

/**
 * One page of the order or return history.
 */
data class TransactionHistory(
    val pageInfo: PageInfoDTO,
    val orders: List<HistoryItem>,
)
