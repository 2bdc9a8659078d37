package com.ua.zenvenix.ecomm.mapping.giftboxes

import com.ua.zenvenix.ecomm.dto.basket.GiftBoxesDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO
import com.ua.zenvenix.ecomm.mapping.basket.getAssetDTOs
import com.ua.zenvenix.ecomm.mapping.basket.toProductPricesDTO
import com.ua.zenvenix.ecomm.uacapi.model.GetAllGiftBoxesQuery
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketProductDetails
import com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType

fun GetAllGiftBoxesQuery.Data.toGiftBoxesDTO(): GiftBoxesDTO {
    return GiftBoxesDTO(toGiftBoxProducts())
}

private fun GetAllGiftBoxesQuery.Data.toGiftBoxProducts(): ArrayList<LineItemProductDTO> {
    val products: ArrayList<LineItemProductDTO> = ArrayList()

    // A null or empty giftBoxes list yields an empty product list, never null.
    if (giftBoxes.isNullOrEmpty().not()) {
        giftBoxes?.forEach { looperProduct ->
            looperProduct.fragments.basketProductDetails.let { product ->
                products.add(product.toBasketProductDTO())
            }
        }
    }

    return products
}

/**
 * Missing prices, inventory or assets fall back to an empty ProductPricesDTO, not orderable, zero
 * stock and an empty list, so callers need no null checks.
 */
private fun BasketProductDetails.toBasketProductDTO(): LineItemProductDTO {
    return LineItemProductDTO(
        id = id,
        baseSku = style,
        linkedSku = sku,
        gender = gender,
        useCase = copy?.name,
        isGiftCard = isGiftCardProduct(this),
        isEGiftCard = isEGiftCardProduct(this),
        colorway = color?.colorway,
        color = color?.code,
        size = size?.size,
        sizeLabel = size?.baseSizeDisplayName,
        prices = prices?.toProductPricesDTO(currency = currency)
            ?: ProductPricesDTO(),
        isOrderable = inventory?.orderable ?: false,
        inventory = inventory?.stockLevel ?: 0,
        assets = assets?.getAssetDTOs() ?: arrayListOf()
    )
}

/**
 * Compares raw values rather than enum constants, so a null giftCardType makes both gift card
 * flags false.
 */
private fun isGiftCardProduct(product: BasketProductDetails): Boolean {
    return product.giftCardType?.rawValue == GiftCardType.GIFTCARD.rawValue
}

private fun isEGiftCardProduct(product: BasketProductDetails): Boolean {
    return product.giftCardType?.rawValue == GiftCardType.EGIFTCARD.rawValue
}
