package com.ua.zenvenix.ecomm.dto.returns

import com.ua.zenvenix.ecomm.dto.common.AmountsDTO

/**
 * Every field is optional with a default, so a partial payload still builds; products default to
 * an empty list rather than null.
 */
data class ReturnDetailDTO(
    val rmaNumber: String? = null,
    val status: String? = null,
    val creationDate: String? = null,
    val currency: String? = null,
    val receivedDate: String? = null,
    val processedDate: String? = null,
    val refundsEstimated: AmountsDTO? = null,
    val refundsProcessed: AmountsDTO? = null,
    val returnShipment: ReturnShipmentDTO? = null,
    val returnedProducts: List<ReturnProductDTO> = emptyList(),
    val paymentMethodId: String? = null
)
