package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.common.LineItemDTO

/**
 * A left swipe on a row: the item is removed at once.
 */
data class RemoveWithoutConfirmation(val lineItemDTO: LineItemDTO, val position: Int) : CurrentBagAdapterViewData
