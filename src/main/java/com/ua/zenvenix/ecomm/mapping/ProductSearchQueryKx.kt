package com.ua.zenvenix.ecomm.mapping

import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.product.BadgesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.product.ProductListPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductSalePricesDTO
import com.ua.zenvenix.ecomm.dto.search.SearchRefinementAttributeDTO
import com.ua.zenvenix.ecomm.dto.search.SearchRefinementAttributeValueDTO
import com.ua.zenvenix.ecomm.dto.search.SearchResultsDTO
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionDTO
import com.ua.zenvenix.ecomm.uacapi.model.ProductSearchQuery
import com.ua.zenvenix.ecomm.uacapi.model.fragment.PricesRollup
import com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType

import timber.log.Timber

private fun ProductSearchQuery.SearchProducts.getProductDTOsForSearchEdge(): List<ProductDTO> {
    return this.edges.mapNotNull { edge ->
        val product = edge.node.asMasterProductSearchHit
        // The cursor is attached after mapping, and only to hits that turned into products. Search
        // hits that are not master products are skipped by mapNotNull.
        product?.toProduct()?.also { it.cursor = edge.cursor.toString() }
    }
}

@Suppress("TooGenericExceptionCaught")
private fun ProductSearchQuery.AsMasterProductSearchHit.toProduct(): ProductDTO? {
    return try {
        // Required values
        val id = requireNotNull(product?.id)
        val name = requireNotNull(productName)
        val productPrices = requireNotNull(prices)
        // Colors must be non-null and non-empty here, but getColorDTOsForProduct may still filter
        // every entry out, so the product can end up with an empty colors list.
        require(!colors.isNullOrEmpty())
        ProductDTO(
            id = id,
            styleCode = style,
            name = name,
            prices = productPrices.fragments.pricesRollup.toProductPricesDTO(),
            colors = getColorDTOsForProduct(),
            // Optional values
            currency = currency,
            isGiftCard = giftCardType == GiftCardType.GIFTCARD,
            isEGiftCard = giftCardType == GiftCardType.EGIFTCARD,
            badges = badges?.toBadgesDTO(),
            promotions = productPromotions?.firstOrNull()
                ?.let { promotion ->
                    listOfNotNull(promotion.promotionMsg)
                }.orEmpty(),
        )
    } catch (e: Throwable) {
        Timber.e(e, "MasterProductHit.toMasterProductDTO2:$this")
        // Only IllegalArgumentException, raised by the requireNotNull and require checks above,
        // turns into null and drops the hit from the results. Every other throwable is logged and
        // then rethrown.
        when (e) {
            is IllegalArgumentException -> {
                null
            }
            else -> {
                throw e
            }
        }
    }
}

/**
 * A missing list or sale rollup becomes 0.0 for both min and max. For example, a null sale price
 * gives salePrices(min = 0.0, max = 0.0), not a null value.
 */
private fun PricesRollup.toProductPricesDTO(): ProductPricesDTO {
    return ProductPricesDTO(
        listPrices = ProductListPricesDTO(
            listMin = list?.min ?: DEFAULT_DOUBLE_VALUE,
            listMax = list?.max ?: DEFAULT_DOUBLE_VALUE,
        ),
        salePrices = ProductSalePricesDTO(
            saleMin = sale?.min ?: DEFAULT_DOUBLE_VALUE,
            saleMax = sale?.max ?: DEFAULT_DOUBLE_VALUE,
        ),
    )
}

/**
 * Blank badge texts become null. The "new" flag matches case-insensitively, so "NEW" and "New"
 * both set isNewBadge, and a null icon gives false.
 */
private fun ProductSearchQuery.Badges.toBadgesDTO(): BadgesDTO = BadgesDTO(
    upperLeft = upperLeft.takeIf { !it.isNullOrBlank() },
    bottomLeft = bottomLeft.takeIf { !it.isNullOrBlank() },
    isNew = upperLeftFlameIcon.equals("new", true),
)

private fun ProductSearchQuery.AsMasterProductSearchHit.getColorDTOsForProduct(): List<ProductColorDTO> {
    return this.colors?.mapNotNull {
        // A colour with no images, null or empty, is dropped.
        val noImages = it.assets?.images.isNullOrEmpty()
        if (noImages) {
            null
        } else {
            it.toProductColorDTO(this.style)
        }
    }.orEmpty()
}

private fun ProductSearchQuery.RefinementAttribute.toRefinementAttributeDTO(): SearchRefinementAttributeDTO {
    return SearchRefinementAttributeDTO(
        attributeId = this.attributeId,
        label = this.label,
        values = this.values.map { attributeValue ->
            SearchRefinementAttributeValueDTO(
                filterState = attributeValue.filterState?.toString(),
                label = attributeValue.label,
                description = attributeValue.description,
                selected = attributeValue.selected,
                hitCount = attributeValue.hitCount,
            )
        },
    )
}

private fun ProductSearchQuery.Color.toProductColorDTO(styleCode:String?) : ProductColorDTO {
    return ProductColorDTO(
        colorCode = this.color.orEmpty(),
        styleCode = styleCode,
        name = primaryColorName,
        orderable = this.orderable ?: false,
        hex = this.hex.toString(),
        assets = this.getAssetDTOsForColor(),
    )
}

@Suppress("NestedBlockDepth")
private fun ProductSearchQuery.Color.getAssetDTOsForColor(): List<AssetDTO> {
    return this.assets?.images?.mapNotNull { asset ->
        try {
            AssetDTO(
                assetName = requireNotNull(asset.fragments.assetDetails.assetName),
                recipeCode = requireNotNull(asset.fragments.assetDetails.recipeCode),
                viewType = asset.fragments.assetDetails.viewType,
            )
        } catch (e: Throwable) {
            Timber.d("ProductSearchQuery.Color.getAssetDTOsForColor:$asset")
            // This follows the same rule as toProduct. A missing assetName or recipeCode skips
            // only this asset, while any other throwable propagates and aborts the whole search
            // mapping.
            when (e) {
                is IllegalArgumentException -> {
                    null
                }
                else -> {
                    throw e
                }
            }
        }
    }.orEmpty()
}

/**
 * toString() on a null cursor produces the text "null" instead of a null value.
 */
private fun ProductSearchQuery.PageInfo.toPageInfoDTO() = PageInfoDTO(
    startCursor = this.startCursor.toString(),
    endCursor = this.endCursor.toString(),
    hasNextPage = this.hasNextPage,
    hasPreviousPage = this.hasPreviousPage,
)

fun ProductSearchQuery.SearchProducts.toSearchDTO() = SearchResultsDTO(
    totalCount = this.totalCount,
    countInPage = this.count,
    products = this.getProductDTOsForSearchEdge(),
    pageInfo = this.pageInfo.toPageInfoDTO(),
    searchRefinements = this.refinementAttributes.map { attribute ->
        attribute.toRefinementAttributeDTO()
    },
    sortOptions = this.sortingOptions.map { sortOption ->
        SearchSortOptionDTO(
            id = sortOption.id,
            label = sortOption.label,
            selected = sortOption.selected,
        )
    },
)

private const val DEFAULT_DOUBLE_VALUE = 0.0
