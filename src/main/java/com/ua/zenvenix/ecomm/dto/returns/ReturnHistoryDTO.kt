package com.ua.zenvenix.ecomm.dto.returns

import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO

/**
 * Data class representing the return history.
 *
 * @property totalCount Total number of returns available.
 * @property pageInfo Pagination information.
 * @property returns List of all the return records.
 */
data class ReturnHistoryDTO(
    val totalCount: Int,
    val pageInfo: PageInfoDTO?,
    val returns: List<ReturnHistoryItemDTO> = ArrayList<ReturnHistoryItemDTO>()
)
