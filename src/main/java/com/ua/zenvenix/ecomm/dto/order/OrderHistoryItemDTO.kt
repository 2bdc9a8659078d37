package com.ua.zenvenix.ecomm.dto.order

data class OrderHistoryItemDTO(
        val orderNo: String? = null,
        val status: String? = null,
        val creationDate: String? = null,
        val products: List<OrderProductDTO> = emptyList(),
        val bopisStatus: String? = null,
        val isBopisOnly: Boolean
)
