package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.common.LineItemDTO

sealed interface DeletableLineItemHolder : BasketItems {
    /**
     * Every deletable entry exposes its line item so that removal can target it.
     */
    val lineItemDTO: LineItemDTO
}
