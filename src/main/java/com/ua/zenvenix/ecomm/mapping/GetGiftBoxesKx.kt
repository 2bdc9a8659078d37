package com.ua.zenvenix.ecomm.mapping

import com.ua.zenvenix.ecomm.dto.basket.GiftBoxesDTO
import com.ua.zenvenix.ecomm.mapping.fragments.toLineItemProduct
import com.ua.zenvenix.ecomm.uacapi.model.GetGiftBoxesQuery

fun GetGiftBoxesQuery.Data.toGiftBoxesDTO(): GiftBoxesDTO {
    // A null gift box list maps to an empty list, so the DTO never holds null products.
    val mappedProducts = this.giftBoxes?.map { it.fragments.productVariant.toLineItemProduct() } ?: emptyList()
    return GiftBoxesDTO(mappedProducts)
}
