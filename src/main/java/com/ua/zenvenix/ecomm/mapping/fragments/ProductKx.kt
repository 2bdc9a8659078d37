package com.ua.zenvenix.ecomm.mapping.fragments

import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.product.BadgesDTO
import com.ua.zenvenix.ecomm.dto.product.ExtendedSizeDTO
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.product.ProductUiHintsDTO
import com.ua.zenvenix.ecomm.dto.product.ProductVariantDTO
import com.ua.zenvenix.ecomm.dto.product.SizeDTO
import com.ua.zenvenix.ecomm.dto.product.SizePreferenceOptionDTO
import com.ua.zenvenix.ecomm.dto.product.SizePreferenceTypeDTO
import com.ua.zenvenix.ecomm.dto.product.SwatchAssetDTO
import com.ua.zenvenix.ecomm.dto.product.VideoDTO
import com.ua.zenvenix.ecomm.uacapi.model.fragment.Product
import timber.log.Timber

/**
 * Only the master-product shape is mapped; any other shape gives null.
 */
fun Product.toProductDTO(): ProductDTO? =
    asMasterProduct?.toProductDTO()

private fun Product.Color.toProductColorDTO(
    style: String?,
    variants: List<ProductVariantDTO>
): ProductColorDTO {
    val colorVariation = fragments.colorVariation
    val video360Url = video360?.video360Url
    val video = if (video360Url != null) {
        // The source id pairs style and color code, e.g. style "1234" with color "001" gives
        // "1234-001"; a null style is rendered as the text "null".
        VideoDTO(styleColorCode = "${style}-${colorVariation.color}", video360Url = video360Url)
    } else {
        null
    }

    return ProductColorDTO(
        colorCode = colorVariation.color.orEmpty(),
        styleCode = style,
        name = colorVariation.team.takeIf { it != "N/A" } ?: colorVariation.colorway ?: "",
        orderable = colorVariation.isOrderable ?: false,
        hex = colorVariation.hex?.toString(),
        video360 = video,
        variants = variants,
    )
}

private fun List<Product.Color>.toProductColorDTOs(
    style: String?,
    currency: String?,
    sizes: List<Product.Size>?,
    lengths: List<Product.ExtendedSize>?,
    variants: List<Product.Variant>?,
): List<ProductColorDTO> {
    // Both maps give each code its display name (the code itself when the server sends none), so
    // sizeName and extendedSizeName are null only when no size or length has the variant's code.
    val sizeNameMap = sizes?.associate { it.code to (it.displayName ?: it.code) } ?: emptyMap()
    val extendedSizeNameMap = lengths?.associate { it.code to (it.displayName ?: it.code) } ?: emptyMap()

    return map { color ->
        val variantDTOs = variants?.toProductVariantDTOs(
            color = color,
            sizeNameMap = sizeNameMap,
            extendedSizeNameMap = extendedSizeNameMap,
            currency = currency,
        ) ?: emptyList()

        color.toProductColorDTO(style, variantDTOs)
            .apply {
                color.assets
                    ?.images
                    ?.map { it.fragments.assetDetails }
                    ?.let { images ->
                        // The swatch image becomes the swatch asset, all other images become regular assets.
                        images
                            .firstOrNull { it.viewType == "swatch" }
                            ?.let {
                                // Destructuring is positional: the first component (viewType) is
                                // skipped and the next three map to front, on-feet and in-use
                                // URLs, so reordering the asset fields changes what lands here.
                                val (_, front, onFeet, inUse) = it
                                swatchAssetDTO = SwatchAssetDTO(front, onFeet, inUse)
                            }

                        assets = images
                            .filter { it.viewType != "swatch" }
                            .mapNotNull { image ->
                                val (_, url, onFeetUrl, inUseUrl) = image
                                runCatching {
                                    AssetDTO(requireNotNull(url), requireNotNull(onFeetUrl), inUseUrl)
                                }.onFailure { e ->
                                    Timber.e(e, "AssetDetail.toAssetDTO:$this")
                                    if (e !is IllegalArgumentException) {
                                        // Only IllegalArgumentException (what requireNotNull
                                        // throws for a missing url or onFeetUrl) drops the image;
                                        // any other failure is logged and rethrown out of the
                                        // mapping.
                                        throw e
                                    }
                                }.getOrNull()
                            }
                    }
            }
    }
}

private fun Product.Variant.toProductVariantDTO(
    sizeName: String?,
    extendedSizeName: String?,
    currency: String?,
): ProductVariantDTO {
    val variationValues = variationValues
    // The option is built only when both sizeType and size are present; a missing extendedSize
    // alone still yields an option.
    val preferenceOption = product?.sizePreferenceOption?.let {
        val sizeType = it.sizeType
        val size = it.size
        if (sizeType != null && size != null) {
            SizePreferenceOptionDTO(
                sizeType = sizeType,
                size = size,
                extendedSize = it.extendedSize,
            )
        } else {
            null
        }
    }

    return ProductVariantDTO(
        variantId = product?.id,
        sku = product?.sku,
        upc = product?.upc,
        styleCode = product?.style,
        colorCode = variationValues?.color,
        colorWay = product?.color?.colorway,
        sizeCode = variationValues?.size,
        sizeName = sizeName,
        extendedSizeCode = variationValues?.length,
        extendedSizeName = extendedSizeName,
        baseSizeDisplayName = baseSizeDisplayName,
        isOrderable = product?.inventory?.orderable ?: false,
        isPreOrderable = product?.inventory?.preorderable ?: false,
        madeForOutlet = product?.isMadeForOutlet ?: false,
        quantityAvailable = product?.inventory?.stockLevel ?: 0,
        exclusiveType = product?.inventory?.exclusiveType?.rawValue,
        prices = product?.prices?.fragments?.variationPrice?.toProductPricesDTO(currency),
        assets = product?.assets?.images
            ?.mapNotNull { it.fragments.assetDetails.toAssetDTO() } ?: emptyList(),
        preOrderMessage = product?.copy?.preorderCopy?.pdpMessage,
        sizePreferenceOption = preferenceOption,
    )
}

private fun List<Product.Variant>.toProductVariantDTOs(
    color: Product.Color,
    sizeNameMap: Map<String, String>,
    extendedSizeNameMap: Map<String, String>,
    currency: String?,
): List<ProductVariantDTO> =
    // Only variants with a SKU that belong to the given color are mapped.
    filter { it.product?.sku != null && it.variationValues?.color == color.fragments.colorVariation.color }
        .map {
            it.toProductVariantDTO(
                sizeName = sizeNameMap[it.variationValues?.size],
                extendedSizeName = extendedSizeNameMap[it.variationValues?.length],
                currency = currency,
            )
        }

private fun Product.SizePreferenceType.toSizePreferenceTypeDTO(): SizePreferenceTypeDTO? {
    val gender = gender
    val productType = productType
    // Both gender and productType are required; if either is null the product gets no size
    // preference type at all.
    return if (gender != null && productType != null) {
        SizePreferenceTypeDTO(
            gender = gender,
            productType = productType,
        )
    } else {
        null
    }
}

private fun Product.Badges1.toBadgesDTO(): BadgesDTO =
    BadgesDTO(
        bottomLeft = bottomLeft?.takeIf { it.isNotBlank() },
        upperLeft = upperLeft?.takeIf { it.isNotBlank() },
        isNew = upperLeftFlameIcon.equals("new", ignoreCase = true),
    )

private fun Product.AsMasterProduct.toProductDTO(): ProductDTO =
    ProductDTO(
        id = id,
        styleCode = style,
        name = copy?.name,
        gender = gender,
        category = primaryCategory?.displayName,
        fitType = fitType,
        dnaBullets = copy?.let { it.dna?.plus(it.specs.orEmpty()) ?: emptyList() } ?: emptyList(),
        advantage = copy?.whatsItDo,
        currency = currency,
        orderable = inventory?.orderable ?: false,
        madeForOutlet = isMadeForOutlet ?: false,
        availableQuantity = inventory?.stockLevel ?: 0,
        exclusiveType = inventory?.exclusiveType?.rawValue,
        prices = prices?.fragments?.pricesRollup?.toProductPricesDTO(currency),
        colors = colors?.toProductColorDTOs(style, currency, sizes, extendedSizes, variants) ?: emptyList(),
        sizes = sizes?.filter { baseSizes?.contains(it.displayName) == true }
            ?.map { SizeDTO(it.displayName, it.code) }
            ?.distinctBy { it.sizeCode }
            ?: emptyList(),
        extendedSizes = extendedSizes?.mapNotNull {
            // Only the codes R, S and T are kept, each with a default display name; any other code
            // is dropped. When extendedSizes itself is null the list falls back to a single
            // REGULAR entry, but a non-null list of only unknown codes yields an empty list.
            when (it.code) {
                "R" -> ExtendedSizeDTO(it.code, it.displayName ?: "REGULAR")
                "S" -> ExtendedSizeDTO(it.code, it.displayName ?: "SHORT")
                "T" -> ExtendedSizeDTO(it.code, it.displayName ?: "TALL")
                else -> null
            }
        } ?: listOf(ExtendedSizeDTO("R", "REGULAR")),
        badges = badges?.toBadgesDTO(),
        sizeCalloutMessage = copy?.sizeCalloutMessage,
        promotions = productPromotions?.mapNotNull { it.calloutMsg } ?: emptyList(),
        discountExemptions = exemptions?.map { it.rawValue } ?: emptyList(),
        sizeChart = unstableSizeChart?.fragments?.unstableSizeChart?.toSizeChartDTO(),
        sizePreferenceType = sizePreferenceType?.toSizePreferenceTypeDTO(),
        uiHints = uiHints?.let {
            ProductUiHintsDTO(
                hideKlarna = it.hideKlarna == true,
            )
        },
        isLoyaltyExcluded = isLoyaltyExcluded ?: false,
    )
