package com.ua.zenvenix.ecomm.mapping.fragments

import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.product.ProductVariantDTO
import com.ua.zenvenix.ecomm.dto.savedItems.NoWishlistCreated
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemsResultDTO
import com.ua.zenvenix.ecomm.dto.savedItems.WishlistCacheData
import com.ua.zenvenix.ecomm.dto.savedItems.WishlistSession
import com.ua.zenvenix.ecomm.uacapi.model.fragment.Wishlist
import com.ua.zenvenix.ecomm.uacapi.model.fragment.WishlistIds
import com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType

/**
 * A null receiver gives totalCount 0, a null pageInfo and a map holding only addedProductIds.
 */
internal fun WishlistIds?.toWishlistIds(
    addedProductIds: Map<String, String> = emptyMap(),
): WishlistCacheData {
    val totalCount = this?.totalCount ?: 0
    val pageInfo = this?.pageInfo?.fragments?.pageInfo?.toPageInfoDTO()

    val savedItemsMappedById: Map<String, String> =
        this
            ?.products
            ?.associate { productSummary ->
                val productId = productSummary.node.product.id
                val savedItemId = productSummary.node.id

                productId to savedItemId
            } ?: emptyMap()

    return WishlistCacheData(
        totalCount = totalCount,
        pageInfo = pageInfo,
        itemIds = savedItemsMappedById + addedProductIds,
    )
}

/**
 * A null wishlist maps to NoWishlistCreated rather than an empty result, so callers can tell "no
 * wishlist" apart from "empty wishlist".
 */
internal fun Wishlist?.toWishlistSession(): WishlistSession =
    when {
        this != null -> this.toSavedItemsResultsDTO()
        else -> NoWishlistCreated
    }

private fun Wishlist.toSavedItemsResultsDTO(): SavedItemsResultDTO {
    val countOnPage = count
    val totalProductsCount = totalCount
    val pageInfo = pageInfo.fragments.pageInfo.toPageInfoDTO()
    // Items whose product fails isValidProduct come back null and are dropped here, so savedItems
    // can be shorter than count.
    val mappedProducts =
        products.mapNotNull { saved ->
            saved.item.toSavedItemDTO()
        }
    return SavedItemsResultDTO(
        totalCount = totalProductsCount,
        countInPage = countOnPage,
        pageInfo = pageInfo,
        savedItems = mappedProducts,
    )
}

private fun Wishlist.Item.toSavedItemDTO(): SavedItemDTO? {
    // The master form is tried before the variant form. If neither is present, an empty ProductDTO
    // is used so the isValidProduct check below decides whether the item is kept.
    val savedItem: ProductDTO =
        productDetail.asMasterProduct?.toProductDTO()
            ?: productDetail.asVariantProduct?.toProductDTO()
            ?: ProductDTO()
    val product =
        savedItem.takeIf { it.isValidProduct() }?.let {
            // The gift card type is read from the same form as the product, with master first, so
            // both flags are false when neither form sets it.
            val giftCardType =
                productDetail.asMasterProduct?.giftCardType
                    ?: productDetail.asVariantProduct?.giftCardType
            val isEGifterCard = giftCardType == GiftCardType.EGIFTCARD
            val isCard = giftCardType == GiftCardType.GIFTCARD
            SavedItemDTO(
                id = id,
                quantity = quantity ?: 0,
                type = productDetail.__typename,
                isGiftCard = isCard,
                isEGiftCard = isEGifterCard,
                product = it,
            )
        }
    return product
}

private fun Wishlist.AsVariantProduct.toProductDTO(): ProductDTO {
    val productId = id
    val styleId = style
    val productName = copy?.name
    val colors = variantColor?.let {
        // A variant with no sku gets no colour entry, so colors is empty even when variantColor is
        // set.
        if (sku != null && variantColor != null) {
            listOf(it.toProductColorDTO(style.orEmpty(), variantAsset, this@toProductDTO.toProductVariantDTO()))
        } else {
            emptyList()
        }
    }.orEmpty()
    val currency = currency
    val prices =
        variantPrices?.fragments?.variationPrice?.let {
            it.toProductPricesDTO(currency)
        }
    // A missing inventory means the product is not orderable and has a stock level of 0.
    val orderable = inventory?.orderable ?: false
    val stockLevel = inventory?.stockLevel ?: 0
    val exclusiveType = inventory?.exclusiveType?.rawValue
    val sku = sku
    return ProductDTO(
        id = productId,
        styleCode = styleId,
        name = productName,
        colors = colors,
        currency = currency,
        prices = prices,
        availableQuantity = stockLevel,
        orderable = orderable,
        exclusiveType = exclusiveType,
        requestedSku = sku,
    )
}

private fun Wishlist.AsMasterProduct.toProductDTO(): ProductDTO {
    val productId = id
    val styleId = style
    val categoryName = primaryCategory?.displayName
    val productName = copy?.name
    val colors =
        masterColor?.filter { it.masterAsset?.images?.isNotEmpty() ?: false }?.map {
            it.toProductColorDTO(styleId.orEmpty())
        }.orEmpty()
    val currency = currency
    val prices =
        masterPrices?.fragments?.pricesRollup?.let {
            it.toProductPricesDTO(currency)
        }
    val orderable = inventory?.orderable ?: false
    val stockLevel = inventory?.stockLevel ?: 0
    val exclusiveType = inventory?.exclusiveType?.rawValue
    return ProductDTO(
        id = productId,
        styleCode = styleId,
        name = productName,
        category = categoryName,
        prices = prices,
        currency = currency,
        colors = colors,
        availableQuantity = stockLevel,
        orderable = orderable,
        exclusiveType = exclusiveType,
    )
}

private fun Wishlist.AsVariantProduct.toProductVariantDTO(): ProductVariantDTO =
    ProductVariantDTO(
        variantId = id,
        styleCode = style,
        sku = sku,
        colorCode = variantColor?.code,
        colorWay = variantColor?.colorway,
        sizeCode = size?.size,
        baseSizeDisplayName = size?.baseSizeDisplayName,
        isOrderable = inventory?.orderable ?: false,
        isPreOrderable = inventory?.preorderable ?: false,
        exclusiveType = inventory?.exclusiveType?.rawValue,
        assets = variantAsset?.images?.map { it.fragments.assetDetails }
            ?.filter { it.viewType != "swatch" }
            ?.mapNotNull { it.toAssetDTO() }.orEmpty(),
    )

private fun Wishlist.MasterColor.toProductColorDTO(styleCode: String): ProductColorDTO =
    ProductColorDTO(
        colorCode = color.orEmpty(),
        styleCode = styleCode,
        name = name,
        orderable = orderable ?: false,
        hex = hex?.toString() ?: "",
        assets = masterAsset?.images?.map {
            it.fragments.assetDetails
        }?.mapNotNull { it.toAssetDTO() }.orEmpty(),
    )

private fun Wishlist.VariantColor.toProductColorDTO(
    styleCode: String,
    asset: Wishlist.VariantAsset?,
    productVariant: ProductVariantDTO,
): ProductColorDTO =
    ProductColorDTO(
        colorCode = code ?: "",
        styleCode = styleCode,
        name = colorway ?: "",
        orderable = true,
        hex = hex ?: "",
        assets = asset?.images?.map {
            it.fragments.assetDetails
        }?.mapNotNull { it.toAssetDTO() }.orEmpty(),
        variants = listOf(productVariant),
    )
