package com.ua.zenvenix.ecomm.mapping.fragments

import com.ua.zenvenix.ecomm.dto.common.EGiftCardDetailsDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO
import com.ua.zenvenix.ecomm.uacapi.model.fragment.EGiftCardDetail
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductVariant
import com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType

import timber.log.Timber

fun ProductVariant.toLineItemProduct(): LineItemProductDTO {
    // A variant with no inventory reports 0 available rather than failing.
    val availableQuantity = inventory?.stockLevel ?: 0
    return toLineItemProductDTO(availableQuantity)
}

fun ProductVariant.toLineItemProductWithLineItemQuantity(eGiftCardDetails: EGiftCardDetail? = null): LineItemProductDTO {
    // Uses the line item's quantity limit rather than stock level, so a cart line reports how many
    // may be bought; null becomes 0.
    val availableQuantity = lineItemQuantityLimit ?: 0
    return toLineItemProductDTO(availableQuantity, eGiftCardDetails)
}

/**
 * Missing nested data maps to defaults: empty prices, false flags, "" promo and an empty image
 * list, so the DTO never carries null for these.
 */
private fun ProductVariant.toLineItemProductDTO(
    availableQuantity: Int,
    eGiftCardDetails: EGiftCardDetail? = null,
) = LineItemProductDTO(
    variantId = id,
    style = style,
    sku = sku,
    colorCode = color?.code,
    // A team of "N/A" falls back to the colorway
    colorWay = team.let { if (it == "N/A") null else it } ?: color?.colorway,
    sizeCode = size?.size,
    gender = gender,
    name = copy?.name,
    prices = prices?.fragments?.variationPrice?.toProductPricesDTO(currency)
        ?: ProductPricesDTO(),
    orderable = inventory?.orderable ?: false,
    isPreOrderable = inventory?.preorderable ?: false,
    availableQuantity = availableQuantity,
    baseSizeDisplayName = size?.baseSizeDisplayName,
    exclusiveType = inventory?.exclusiveType?.rawValue,
    madeForOutlet = isMadeForOutlet ?: false,
    productPromotionsCalloutMsg = productPromotions?.getOrNull(0)?.calloutMsg ?: "",
    isGiftCard = GiftCardType.GIFTCARD == giftCardType,
    isEGiftCard = GiftCardType.EGIFTCARD == giftCardType,
    assets = assets?.toAssets() ?: emptyList(),
    eGiftCardDetails = eGiftCardDetails?.toEGiftCardDetails(),
)

/**
 * Returns null when images is null; the caller turns that into an empty list.
 */
private fun ProductVariant.Assets.toAssets(): List<AssetDTO>? {
    return images?.mapNotNull {
        try {
            val assetDetails = it.fragments.assetDetails
            AssetDTO(
                assetDetails.assetName ?: throw IllegalArgumentException("Required value was null."),
                assetDetails.recipeCode ?: throw IllegalArgumentException("Required value was null."),
                assetDetails.viewType
            )
        } catch (t: Throwable) {
            Timber.e(t, "OIS_VariantProduct_Images.toAssetDTO:$this")
            // Logged before branching, so every failure is recorded, but only
            // IllegalArgumentException (a missing asset name or recipe) drops the image; any other
            // Throwable is rethrown and fails the whole mapping.
            when (t) {
                is IllegalArgumentException -> null
                else -> throw t
            }
        }
    }
}

/**
 * Only message gets a "" default; deliveryDate is passed through toString().
 */
private fun EGiftCardDetail.toEGiftCardDetails(): EGiftCardDetailsDTO {
    return EGiftCardDetailsDTO(
        from = from,
        recipientName = recipientName,
        recipientEmail = recipientEmail,
        deliveryDate = deliveryDate.toString(),
        message = message ?: "",
        amount = amount,
    )
}
