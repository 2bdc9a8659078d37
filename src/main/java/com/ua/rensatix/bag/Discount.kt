package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.common.LineItemDTO

/**
 * Favoritable and deletable through FavoriteAbleLineItemHolder. scene7Url may be null.
 */
data class Discount(
    override val lineItemDTO: LineItemDTO,
    val scene7Url: String?
) : FavoriteAbleLineItemHolder
