package com.ua.zenvenix.ecomm.mapping

import com.ua.zenvenix.ecomm.dto.product.BadgesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductListPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductSalePricesDTO
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import com.ua.zenvenix.ecomm.dto.product.v2.VariantCategory
import com.ua.zenvenix.ecomm.dto.search.SearchResultV2
import com.ua.zenvenix.ecomm.mapping.fragments.toAssetDTO
import com.ua.zenvenix.ecomm.mapping.fragments.toColor
import com.ua.zenvenix.ecomm.mapping.fragments.toPageInfoDTO
import com.ua.zenvenix.ecomm.uacapi.model.ProductSearchV2Query
import com.ua.zenvenix.ecomm.uacapi.model.fragment.PricesRollup
import com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType
import java.util.Currency
import timber.log.Timber

/**
 * Each edge is mapped as a master hit first, then as a slicing group hit. Edges that are neither,
 * or whose mapping returns null, are left out. This means products.size can be smaller than count.
 */
internal fun ProductSearchV2Query.SearchProducts.toSearchResultsDTO(): SearchResultV2.Results {
    return SearchResultV2.Results(
        totalCount = totalCount,
        countInPage = count,
        pageInfo = pageInfo.fragments.pageInfo.toPageInfoDTO(),
        products = edges.mapNotNull { edge ->
            edge.node.asMasterProductSearchHit?.toProduct()
                ?: edge.node.asSlicingGroupSearchHit?.toProduct()
        }
    )
}

/**
 * Returns null when a required field (product id, style, name, colors, giftCardType) is missing or
 * the currency code is invalid.
 */
private fun ProductSearchV2Query.AsMasterProductSearchHit.toProduct(): Product? {
    return runCatching<Product> {
        val productId = requireNotNull(product?.id)
        val style = requireNotNull(style)
        val name = requireNotNull(productName)
        val colors = requireNotNull(colors)
        val dtoColors = mutableListOf<VariantCategory.Color>()
        colors
            .filter { it.assets?.images?.isNotEmpty() == true }
            .forEach { color ->
                val assets = color.assets?.images
                    ?.map { it.fragments.assetDetails }
                    ?.mapNotNull { it.toAssetDTO() }
                    .orEmpty()

                // A color is kept only if it had at least one image and toColor returns non-null.
                // If every image fails toAssetDTO, assets is empty but the color is still passed
                // on.
                color.fragments.colorVariation.toColor(assets = assets)?.let(dtoColors::add)
            }
        // The hit is rejected if giftCardType is absent. Any type other than GIFTCARD or EGIFTCARD
        // maps to Product.Master.
        val giftCardType = requireNotNull(giftCardType)

        val availableForSale = orderable ?: false

        // A missing currency falls back to "USD". An unknown code makes Currency.getInstance throw
        // IllegalArgumentException, so the hit is dropped instead of shown with a wrong symbol.
        val currencyStr = currency ?: "USD"
        // The symbol comes from the device default locale, so the same code can render
        // differently, for example "$" or "US$".
        val currency: Currency = Currency.getInstance(currencyStr)
        val currencySymbol = currency.symbol

        val badgesDto = this.badges.toBadgesDTO()

        val prices = prices?.fragments?.pricesRollup.toProductPricesDTO()

        // Promotions without a callout message are skipped. A null list yields an empty list.
        val promotions = productPromotions
            ?.mapNotNull { promotions ->
                promotions.calloutMsg?.let {
                    Product.Promotion(
                        callOut = it,
                    )
                }
            }.orEmpty()

        when (giftCardType) {
            GiftCardType.GIFTCARD -> Product.GiftCard(
                id = productId,
                style = style,
                name = name,
                orderable = availableForSale,
                badges = badgesDto,
                currency = currencySymbol,
                prices = prices,
                colors = dtoColors,
                promotions = promotions,
            )

            GiftCardType.EGIFTCARD -> Product.EGiftCard(
                id = productId,
                style = style,
                name = name,
                orderable = availableForSale,
                badges = badgesDto,
                currency = currencySymbol,
                prices = prices,
                colors = dtoColors,
                promotions = promotions,
            )

            else -> Product.Master(
                id = productId,
                style = style,
                name = name,
                orderable = availableForSale,
                badges = badgesDto,
                currency = currencySymbol,
                prices = prices,
                promotions = promotions,
                colors = dtoColors,
                isLoyaltyExclusive = product?.isLoyaltyExclusive ?: false,
            )
        }
    }.onFailure { error ->
        Timber.e(error, "MasterProductHit.toMasterProductDTO2:${this}")
        // Only IllegalArgumentException is swallowed, which covers failed requireNotNull checks
        // and Currency.getInstance rejecting an unknown code. The hit is logged and dropped as
        // null. Any other exception is rethrown and fails the whole search mapping.
        if (error !is IllegalArgumentException) throw error
    }.getOrNull()
}

/**
 * Returns null on the same missing-field and currency failures as the master hit.
 */
private fun ProductSearchV2Query.AsSlicingGroupSearchHit.toProduct(): Product? {
    return runCatching<Product> {
        val productId = requireNotNull(product?.id)
        // Unlike the master hit, style is read from the nested product, so a null product fails
        // here as well as at productId.
        val style = requireNotNull(product?.style)
        val name = requireNotNull(productName)
        val colors = requireNotNull(colors)
        val dtoColors = mutableListOf<VariantCategory.Color>()
        colors
            .filter { it.assets?.images?.isNotEmpty() == true }
            .forEach { color ->
                val assets = color.assets?.images
                    ?.map { it.fragments.assetDetails }
                    ?.mapNotNull { it.toAssetDTO() }
                    .orEmpty()

                color.fragments.colorVariation.toColor(assets = assets)?.let(dtoColors::add)
            }
        val giftCardType = requireNotNull(giftCardType)

        val availableForSale = orderable ?: false

        val currencyStr = currency ?: "USD"
        val currency: Currency = Currency.getInstance(currencyStr)
        val currencySymbol = currency.symbol

        val badgesDto = this.badges.toBadgesDTO()

        val prices = prices?.fragments?.pricesRollup.toProductPricesDTO()

        val promotions = productPromotions
            ?.mapNotNull { promotions ->
                promotions.calloutMsg?.let {
                    Product.Promotion(
                        callOut = it,
                    )
                }
            }.orEmpty()

        when (giftCardType) {
            GiftCardType.GIFTCARD -> Product.GiftCard(
                id = productId,
                style = style,
                name = name,
                orderable = availableForSale,
                badges = badgesDto,
                currency = currencySymbol,
                prices = prices,
                colors = dtoColors,
                promotions = promotions,
            )

            GiftCardType.EGIFTCARD -> Product.EGiftCard(
                id = productId,
                style = style,
                name = name,
                orderable = availableForSale,
                badges = badgesDto,
                currency = currencySymbol,
                prices = prices,
                colors = dtoColors,
                promotions = promotions,
            )

            else -> Product.Master(
                id = productId,
                style = style,
                name = name,
                orderable = availableForSale,
                badges = badgesDto,
                currency = currencySymbol,
                prices = prices,
                promotions = promotions,
                colors = dtoColors,
                isLoyaltyExclusive = product?.isLoyaltyExclusive ?: false,
            )
        }
    }.onFailure { error ->
        Timber.e(error, "AsSlicingGroupSearchHit.toMasterProductDTO2:${this}")
        // Like the master hit, a missing required field or a bad currency code drops only this
        // hit. Any other error is rethrown.
        if (error !is IllegalArgumentException) throw error
    }.getOrNull()
}

/**
 * Blank corner texts become null. isNew is a case-insensitive substring test, so any flame icon
 * value containing "new", for example "NEW_ARRIVAL", sets it.
 */
private fun ProductSearchV2Query.Badges?.toBadgesDTO(): BadgesDTO {
    return BadgesDTO(
        upperLeft = this?.upperLeft?.takeIf { it.isNotBlank() },
        bottomLeft = this?.bottomLeft?.takeIf { it.isNotBlank() },
        isNew = this?.upperLeftFlameIcon?.contains("new", ignoreCase = true) ?: false,
    )
}


/**
 * Uses the same rules as Badges. The two overloads exist because each hit type has its own
 * generated Badges type.
 */
private fun ProductSearchV2Query.Badges1?.toBadgesDTO(): BadgesDTO {
    return BadgesDTO(
        upperLeft = this?.upperLeft?.takeIf { it.isNotBlank() },
        bottomLeft = this?.bottomLeft?.takeIf { it.isNotBlank() },
        isNew = this?.upperLeftFlameIcon?.contains("new", ignoreCase = true) ?: false,
    )
}

/**
 * Missing rollups or bounds become 0.0, so a product with no price data has list and sale min and
 * max all equal to 0.0. This value is indistinguishable from a real zero price.
 */
private fun PricesRollup?.toProductPricesDTO(): ProductPricesDTO {
    return ProductPricesDTO(
        listPrices = ProductListPricesDTO(
            listMin = this?.list?.min ?: 0.0,
            listMax = this?.list?.max ?: 0.0,
        ),
        salePrices = ProductSalePricesDTO(
            saleMin = this?.sale?.min ?: 0.0,
            saleMax = this?.sale?.max ?: 0.0,
        )
    )
}
