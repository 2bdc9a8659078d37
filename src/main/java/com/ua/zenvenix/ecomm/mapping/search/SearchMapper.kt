package com.ua.zenvenix.ecomm.mapping.search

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
import com.ua.zenvenix.ecomm.uacapi.model.SearchSuggestionQuery
import com.ua.zenvenix.ecomm.uacapi.model.fragment.MasterProductHit
import com.ua.zenvenix.ecomm.uacapi.model.fragment.SlicedProductHit
import com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType

private fun MasterProductHit.Color.getAssetDTOsForColor(): ArrayList<AssetDTO> {
    // Images missing assetName or recipeCode are dropped; viewType may still be null.
    return ArrayList(assets?.images?.mapNotNull { image ->
        if (image.assetName != null && image.recipeCode != null)
            AssetDTO(image.assetName, image.recipeCode, image.viewType)
        else null
    }.orEmpty())
}

private fun MasterProductHit.getColorDTOsForProduct(styleCode: String?): ArrayList<ProductColorDTO> {
    val result = ArrayList(colors?.mapNotNull { color ->
        if (color.assets?.images.orEmpty().isNotEmpty()) {
            color.toProductColorDTO(styleCode)
        } else {
            null
        }
    }.orEmpty())

    return result
}

fun ProductSearchQuery.Data.getProductDTOsForSearchEdge(): ArrayList<ProductDTO> {
    // Drops edges with neither fragment, tags each product with its edge cursor (null when the
    // cursor is not a String), then removes products that fail isValidProduct.
    return ArrayList(searchProducts.edges
        .mapNotNull { edge ->
            edge.node.fragments.takeUnless { it.masterProductHit == null && it.slicedProductHit == null }
                ?.toMasterProductDTO()?.apply { this.cursor = edge.cursor as? String? }
        }.filter { it.isValidProduct() })
}

fun MasterProductHit.ProductPromotion.getProductPromotions(): List<String> {
    return listOfNotNull(promotionMsg)
}

private fun ProductSearchQuery.Data.getSearchRefinements(): ArrayList<SearchRefinementAttributeDTO> {
    return ArrayList(searchProducts.refinementAttributes.map { it.toRefinementAttributeDTO() })
}

private fun ProductSearchQuery.Data.getSortOptions(): ArrayList<SearchSortOptionDTO> {
    return ArrayList(searchProducts.sortingOptions.map { it.toSearchOptionDTO() })
}

private fun ProductSearchQuery.RefinementAttribute.getValuesForRefinementAttribute(): ArrayList<SearchRefinementAttributeValueDTO> {
    return ArrayList(values.map { it.toSearchRefinementAttributeValue() })
}

/**
 * Keeps a product only if its name is not the literal "Not Available", it has at least one color
 * with images, and a price object is present.
 */
private fun ProductDTO.isValidProduct(): Boolean = (productName != "Not Available") && (colors.isNotEmpty()) && (prices != null)

/**
 * Blank or null icon codes become null. isNewFrame is true only when the flame icon equals "new"
 * in any letter case; null gives false.
 */
fun MasterProductHit.Badge.toBadgesDTO(): BadgesDTO {
    return BadgesDTO(
        whiteIcon = upperLeft.takeIf { !it.isNullOrBlank() },
        purpleIcon = bottomLeft.takeIf { !it.isNullOrBlank() },
        isNewFrame = upperLeftFlameIcon?.equals(
            "new",
            ignoreCase = true
        ) == true
    )
}

private fun ProductSearchQuery.Node.Fragments.toMasterProductDTO(): ProductDTO {
    // Only masterProductHit is read here; an edge whose only fragment is slicedProductHit still
    // maps, but every field comes out as a "null" string, empty list or null prices, so
    // isValidProduct later drops it.
    val productId = masterProductHit?.product?.id.toString()
    val styleCode = masterProductHit?.style.toString()
    val productName = masterProductHit?.productName.toString()
    val currency = masterProductHit?.currency.toString()
    val isGiftCard = masterProductHit?.giftCardType == GiftCardType.GIFTCARD
    val isEGiftCard = masterProductHit?.giftCardType == GiftCardType.EGIFTCARD
    // getColorDTOsForProduct is reached only when masterProductHit is non-null, so the !! here
    // cannot throw.
    val colorList = masterProductHit?.getColorDTOsForProduct(masterProductHit!!.style)
    val price = masterProductHit?.prices?.toProductPricesDTO()
    val badges = masterProductHit?.badges?.toBadgesDTO()
    val promo =
        masterProductHit?.productPromotions?.firstOrNull()?.getProductPromotions().orEmpty()

    return ProductDTO(
        id = productId,
        styleCode = styleCode,
        productName = productName,
        isGiftCard = isGiftCard,
        isEGiftCard = isEGiftCard,
        currencyCode = currency,
        prices = price,
        colors = colorList ?: ArrayList(),
        badges = badges,
        promotionMessages = promo
    )
}

private fun ProductSearchQuery.PageInfo.toPageInfoDTO(): PageInfoDTO {
    // Null cursors become the string "null" here.
    return PageInfoDTO(startCursor.toString(), endCursor.toString(), hasPreviousPage, hasNextPage)
}

private fun MasterProductHit.Color.toProductColorDTO(styleCode: String?): ProductColorDTO {
    return ProductColorDTO(
        code = color,
        styleCode = styleCode,
        description = primaryColorName.toString(),
        isAvailable = orderable ?: false,
        hexCode = hex.toString(),
        assets = getAssetDTOsForColor()
    )
}

private fun MasterProductHit.Price.toProductPricesDTO(): ProductPricesDTO {
    return ProductPricesDTO(
        list = ProductListPricesDTO(min = list?.min ?: 0.0, max = list?.max ?: 0.0),
        sale = ProductSalePricesDTO(min = sale?.min ?: 0.0, max = sale?.max ?: 0.0),
    )
}

private fun ProductSearchQuery.RefinementAttribute.toRefinementAttributeDTO(): SearchRefinementAttributeDTO {
    return SearchRefinementAttributeDTO(
        attributeID = attributeId,
        label = label,
        values = getValuesForRefinementAttribute()
    )
}

fun ProductSearchQuery.Data.toSearchDTO(): SearchResultsDTO {
    return SearchResultsDTO(
        totalCount = searchProducts.totalCount,
        count = searchProducts.count,
        products = getProductDTOsForSearchEdge(),
        pageInfo = searchProducts.pageInfo.toPageInfoDTO(),
        refinements = getSearchRefinements(),
        sortOptions = getSortOptions()
    )
}

private fun ProductSearchQuery.SortingOption.toSearchOptionDTO(): SearchSortOptionDTO {
    return SearchSortOptionDTO(
        id = id,
        label = label,
        isSelected = selected
    )
}

private fun ProductSearchQuery.Value.toSearchRefinementAttributeValue(): SearchRefinementAttributeValueDTO {
    return SearchRefinementAttributeValueDTO(
        filterState = filterState.toString(),
        label = label,
        description = description,
        selected = selected,
        hitCount = hitCount
    )
}

/**
 * Empty phrases are removed; a missing suggestions, phrases or edges level gives an empty list.
 */
fun SearchSuggestionQuery.Data.toSearchSuggestions(): ArrayList<String> {
    return ArrayList(
        searchSuggestions?.phrases?.edges?.filter { it.node.phrase.isNotEmpty() }?.map { it.node.phrase }
            .orEmpty()
    )
}

fun SlicedProductHit.ProductPromotion.getProductPromotions(): List<String> {
    return listOfNotNull(promotionMsg)
}

fun SlicedProductHit.Badge.toBadgesDTO(): BadgesDTO {
    return BadgesDTO(
        whiteIcon = upperLeft.takeIf { !it.isNullOrBlank() },
        purpleIcon = bottomLeft.takeIf { !it.isNullOrBlank() },
        isNewFrame = upperLeftFlameIcon?.equals(
            "new",
            ignoreCase = true
        ) == true
    )
}
