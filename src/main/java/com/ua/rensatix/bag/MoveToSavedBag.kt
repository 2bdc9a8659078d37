package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.common.LineItemDTO

/**
 * Position is kept with the line so the adapter can update that row.
 */
data class MoveToSavedBag(val lineItemDTO: LineItemDTO, val position: Int) : CurrentBagAdapterViewData
