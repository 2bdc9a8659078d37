package com.ua.zenvenix.ecomm.mapping.fragments

import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.product.BadgesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import com.ua.zenvenix.ecomm.dto.product.ProductSummaryDTO
import com.ua.zenvenix.ecomm.dto.product.SwatchAssetDTO
import com.ua.zenvenix.ecomm.dto.product.VideoDTO
import com.ua.zenvenix.ecomm.uacapi.model.GetProductSummaryListByStyleCodesQuery
import timber.log.Timber

internal fun GetProductSummaryListByStyleCodesQuery.AsMasterProduct.toProductSummaryDTO(): ProductSummaryDTO {
    return ProductSummaryDTO(
        id = id,
        styleCode = style,
        name = copy?.name,
        globalName = copy?.globalName,
        currency = currency,
        badges = badges?.toBadgesDTO(),
        prices = prices?.fragments?.pricesRollup?.toProductPricesDTO(currency),
        colors = colors?.map { it.toProductColorDTO(style.orEmpty()) }?.also { colorsDTO ->
            colors?.forEachIndexed { index, colorItem ->
                colorItem.assets?.images?.let { imageList ->
                    val assets = imageList.map { it.fragments.assetDetails }
                    // Only the first image with view type "swatch" becomes the swatch asset.
                    assets.firstOrNull { it.viewType == "swatch" }?.let { colorSwatchAssetDTO ->
                        colorsDTO[index].swatchAssetDTO = colorSwatchAssetDTO.run {
                            SwatchAssetDTO(assetName, recipeCode, viewType)
                        }
                    }
                    // Swatch images are kept out of the regular asset list; images missing a name
                    // or recipe are dropped.
                    colorsDTO[index].assets = assets
                        .filter { it.viewType != "swatch" }
                        .mapNotNull {
                            it.run {
                                runCatching {
                                    AssetDTO(
                                        assetName = requireNotNull(assetName),
                                        recipeCode = requireNotNull(recipeCode),
                                        viewType = viewType
                                    )
                                }.onFailure { exception ->
                                    Timber.e(exception, "ProductSummariesKx.toProductSummaryDTO.toProductColorDTO: ${colorsDTO[index]}")
                                    // Only missing-field errors are swallowed; any other exception
                                    // is rethrown and aborts the whole summary mapping.
                                    if (exception !is IllegalArgumentException) {
                                        throw exception
                                    }
                                }.getOrNull()
                            }
                        }
                }
            }
        } ?: emptyList()
    )
}

/**
 * The right text is taken from the bottom-left badge field, and blank strings become null.
 */
private fun GetProductSummaryListByStyleCodesQuery.Badges.toBadgesDTO(): BadgesDTO = BadgesDTO(
    upperLeft = upperLeft?.takeIf { it.isNotBlank() },
    bottomLeft = bottomLeft?.takeIf { it.isNotBlank() },
    isNew = upperLeftFlameIcon?.equals("new", true) ?: false
)

/**
 * "N/A" in team counts as absent, so the colorway is used and then an empty string.
 */
private fun GetProductSummaryListByStyleCodesQuery.Color.toProductColorDTO(styleCode: String): ProductColorDTO = fragments.colorVariation.let { colorVariation ->
    ProductColorDTO(
        colorCode = colorVariation.color.orEmpty(),
        styleCode = styleCode,
        name = colorVariation.team?.takeUnless { it == "N/A" } ?: colorVariation.colorway ?: "",
        orderable = colorVariation.isOrderable ?: false,
        hex = colorVariation.hex?.toString(),
        video360 = video360?.video360Url?.let { video360Url ->
            VideoDTO("$styleCode-${colorVariation.color}", video360Url)
        }
    )
}
