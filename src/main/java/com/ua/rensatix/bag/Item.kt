package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.common.LineItemDTO

/**
 * Bag line for favoriting; scene7Url is null when no image URL is known.
 */
data class Item(override val lineItemDTO: LineItemDTO, val scene7Url: String?) : FavoriteAbleLineItemHolder
