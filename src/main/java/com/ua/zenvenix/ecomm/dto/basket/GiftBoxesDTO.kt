package com.ua.zenvenix.ecomm.dto.basket

import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO

/**
 * Defaults to an empty list when no gift boxes are sent.
 */
data class GiftBoxesDTO(
    val products: List<LineItemProductDTO> = emptyList()
)
