package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.common.LineItemDTO

/**
 * Wraps the line item of the currently selected bag entry.
 */
data class Selected(val lineItemDTO: LineItemDTO) : CurrentBagAdapterViewData
