package com.ua.zenvenix.ecomm.dto.order

import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO

data class OrderHistoryDTO(
        val totalCount: Int,
        val pageInfo: PageInfoDTO?,
        val orders: List<OrderHistoryItemDTO> = arrayListOf()
)
