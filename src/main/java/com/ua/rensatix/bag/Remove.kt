package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.common.LineItemDTO

/**
 * The row's remove action: the bag asks for confirmation before removing the item.
 */
data class Remove(val lineItemDTO: LineItemDTO, val position: Int) : CurrentBagAdapterViewData
