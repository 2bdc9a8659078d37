package com.ua.zenvenix.ecomm.dto.returns

/**
 * Data class representing a single return in the return history.
 *
 * @property rmaNumber The RMA number assigned to the return.
 * @property status The status of the return.
 * @property creationDate The date the return was created.
 * @property products The list of products included in the return.
 */
data class ReturnHistoryItemDTO(
    val rmaNumber: String? = null,
    val status: String? = null,
    val creationDate: String? = null,
    val products: List<ReturnProductDTO> = ArrayList<ReturnProductDTO>()
)
