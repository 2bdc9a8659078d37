package com.ua.zenvenix.ecomm.dto.product

/**
 * A null tableTitle marks the main table built by SizeChartDTO.sizeTables.
 */
data class SizeTableDTO(
    val tableTitle: String?,
    val heading: SizeChartHeaderDTO?,
    val tableDataItems: List<TableData> = emptyList()
)
