package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.common.LineItemDTO

/**
 * Line item that cannot be bought; being deletable, it can still be removed.
 */
data class Unavailable(override val lineItemDTO: LineItemDTO, val scene7Url: String?) : DeletableLineItemHolder
