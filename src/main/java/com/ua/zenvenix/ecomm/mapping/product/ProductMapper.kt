package com.ua.zenvenix.ecomm.mapping.product

import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.product.BadgesDTO
import com.ua.zenvenix.ecomm.dto.product.ExtendedSizeDTO
import com.ua.zenvenix.ecomm.dto.product.ParcelableTableDataDTOArrayList
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.product.ProductListPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductSalePricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductUiHintsDTO
import com.ua.zenvenix.ecomm.dto.product.ProductVariantDTO
import com.ua.zenvenix.ecomm.dto.product.SizeChartChildTableDTO
import com.ua.zenvenix.ecomm.dto.product.SizeChartDTO
import com.ua.zenvenix.ecomm.dto.product.SizeChartHeaderDTO
import com.ua.zenvenix.ecomm.dto.product.SizeDTO
import com.ua.zenvenix.ecomm.dto.product.SizePreferenceOptionDTO
import com.ua.zenvenix.ecomm.dto.product.SizePreferenceTypeDTO
import com.ua.zenvenix.ecomm.dto.product.SwatchAssetDTO
import com.ua.zenvenix.ecomm.dto.product.TableDataDTO
import com.ua.zenvenix.ecomm.dto.product.VideoDTO
import com.ua.zenvenix.ecomm.uacapi.model.ProductDetailStyleQuery
import com.ua.zenvenix.ecomm.uacapi.model.ProductDetailUpcQuery
import com.ua.zenvenix.ecomm.uacapi.model.ProductsWithStylesQuery
import com.ua.zenvenix.ecomm.uacapi.model.UnstableSizeChartsQuery
import com.ua.zenvenix.ecomm.uacapi.model.fragment.Asset
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductBadges
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductColors
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductCopyContent
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductDetails
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductLengths
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductPromotions
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductSizeChart
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductSizes
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductUiHints
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductVariants
import com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType
import com.ua.zenvenix.ecomm.uacapi.model.type.ProductExemptions

import timber.log.Timber

/**
 * Maps a single-style product detail response into a ProductDTO. Missing nullable text fields
 * become the literal string "null" through toString(), not null or an empty string. Gift-card
 * flags and canReserveInStore are always false here.
 */
fun ProductDetailStyleQuery.Data.toProductDTO(): ProductDTO {

    val productDetails = product?.fragments?.productDetails
    // If productDetails is absent, id, style and name all become the text "null", so callers
    // cannot treat a non-null id as proof that the product was found.
    val id = productDetails?.id.toString()
    val style: String = productDetails?.style.toString()
    val name: String = productDetails?.copy?.name.toString()
    val fit: String = product?.fragments?.productFit?.fitType.toString()
    val gender: String = productDetails?.gender.toString()
    val primaryCategory: String = productDetails?.primaryCategory?.name.toString()
    val currency = productDetails?.currency
    val bullet = productDetails?.copy?.fragments?.productCopyContent
    val dnaBullets = getDnaBulletsForProduct(bullet)
    val description = bullet?.whatsItDo.toString()
    // Missing flags default to false and a missing stock level defaults to 0, so an absent
    // inventory block reads the same as an out-of-stock product.
    val isMadeForOutlet = productDetails?.isMadeForOutlet ?: false
    val productInventory = product?.fragments?.productInventory
    val inStock = productInventory?.inventory?.orderable ?: false
    val stockLevel = productInventory?.inventory?.stockLevel ?: 0
    val exclusiveType = productInventory?.inventory?.exclusiveType?.rawValue

    // These lookup maps are built once and shared by every color, so each variant's size and
    // length codes resolve to the same display names.
    val sizeNameMap = getSizeNameMap(product?.fragments?.productSizes?.sizes)
    val extendedSizeNameMap = getExtendedSizeNameMap(product?.fragments?.productLengths?.lengths)

    val colors =
        getColorDTOsForProduct(
            styleQueryData = this,
            sizeNameMap = sizeNameMap,
            extendedSizeNameMap = extendedSizeNameMap,
            currency = currency
        )

    val baseSizeNames = product?.fragments?.productBaseSizes?.baseSizes
    val gallerySizes = product?.fragments?.productSizes?.sizes
    // Base sizes come only from gallery sizes whose baseSizeDisplayName appears in baseSizeNames,
    // so a name without a matching gallery size is dropped.
    val baseSizes = getBaseSizes(baseSizeNames = baseSizeNames, sizes = gallerySizes)

    val extendedSizeGroups = getExtendedSizeGroups(extendedSizes = product?.fragments?.productLengths?.lengths)
    val pricesDto = product?.fragments?.productDetails?.prices?.let {
        toProductPricesDTO(price = it, currency = currency)
    }
    val badges = product?.fragments?.productBadges?.badges?.let {
        toBadgesDTO(badge = it)
    }
    val unstableSizeCharts = product?.fragments?.productSizeChart?.unstableSizeChart?.let {
        toSizeChartDTO(sizeChart = it)
    }
    // A missing promotions fragment yields an empty list, never null.
    val productPromotions = product?.fragments?.productPromotions?.let {
        it.toPromotionMessages()
    } ?: emptyList()
    val productExemptions = getProductExemptions(productExemptions = productDetails?.exemptions)
    val pdpMessage =
        product?.fragments?.productDetails?.copy?.fragments?.productCopyContent?.fragments?.preOrderMessage?.preorderCopy
            ?.pdpMessage
    val sizePreferenceType =
        product?.fragments?.productDetails?.sizePreferenceType?.let { toGetSizePreferenceTypeDTO(it) }
    val sizeCalloutMessage = product?.fragments?.productDetails?.copy?.sizeCalloutMessage.toString()
    val productUiHints = product?.fragments?.productUiHints?.uiHints?.let {
        it.toProductUiHintsDTO()
    }
    // currency is passed through toString(), so a missing currency becomes the text "null" here,
    // while the price DTOs built above receive it as null.
    return ProductDTO(
        id = id,
        style = style,
        name = name,
        gender = gender,
        primaryCategory = primaryCategory,
        fit = fit,
        dnaBullets = dnaBullets,
        description = description,
        isEgiftcard = false,
        isGiftcard = false,
        isMadeForOutlet = isMadeForOutlet,
        currency = currency.toString(),
        inStock = inStock,
        canReserveInStore = false,
        stockLevel = stockLevel,
        exclusiveType = exclusiveType,
        prices = pricesDto,
        colors = colors,
        baseSizes = baseSizes,
        extendedSizeGroups = extendedSizeGroups,
        badges = badges,
        pdpPreorderMessage = pdpMessage,
        promotionMessages = productPromotions,
        productExemptions = productExemptions,
        sizeChart = unstableSizeCharts,
        sizePreferenceType = sizePreferenceType,
        sizeCalloutMessage = sizeCalloutMessage,
        uiHints = productUiHints
    )
}

/**
 * Null entries in productsById are skipped, so the result can be shorter than the request. The
 * order of the remaining products is kept.
 */
fun ProductsWithStylesQuery.Data.toProductDTOs(): ArrayList<ProductDTO> {
    val products = arrayListOf<ProductDTO>()
    for (productById in productsById) {
        if (productById != null) {
            products.add(productById.toProductDTO())
        }
    }
    return products
}

/**
 * Maps one product from the multi-style query. Unlike the style-detail mapper, it sets the
 * gift-card flags, keeps colors that have no images, and leaves promotions and exemptions at their
 * ProductDTO defaults.
 */
fun ProductsWithStylesQuery.ProductsById.toProductDTO(): ProductDTO {

    val productDetails = fragments.productDetails
    val id = productDetails?.id.toString()
    val style: String = productDetails?.style.toString()
    val name: String = productDetails?.copy?.name.toString()
    val fit: String = fragments.productFit.fitType.toString()
    val gender: String = productDetails?.gender.toString()
    val primaryCategory: String = productDetails?.primaryCategory?.name.toString()
    // Both comparisons are false when giftCardType is null, so a product with no details is
    // treated as neither kind of gift card.
    val isGiftcard = productDetails?.giftCardType == GiftCardType.GIFTCARD
    val isEgiftcard = productDetails?.giftCardType == GiftCardType.EGIFTCARD
    val currency = productDetails?.currency
    val bullet = productDetails?.copy?.fragments?.productCopyContent
    val dnaBullets = getDnaBulletsForProduct(bullet)
    val description = bullet?.whatsItDo.toString()
    val productInventory = fragments.productInventory
    val inStock = productInventory?.inventory?.orderable ?: false
    val stockLevel = productInventory?.inventory?.stockLevel ?: 0
    val exclusiveType = productInventory?.inventory?.exclusiveType?.rawValue
    val styleCode = productDetails?.style

    val sizeNameMap = getSizeNameMap(fragments.productSizes?.sizes)
    val extendedSizeNameMap = getExtendedSizeNameMap(fragments.productLengths?.lengths)

    val colors =
        getColorDTOsForProduct(
            productsById = this,
            styleCode = styleCode,
            sizeNameMap = sizeNameMap,
            extendedSizeNameMap = extendedSizeNameMap,
            currency = currency
        )

    val baseSizeNames = fragments.productBaseSizes?.baseSizes
    val gallerySizes = fragments.productSizes?.sizes
    val baseSizes = getBaseSizes(baseSizeNames = baseSizeNames, sizes = gallerySizes)

    val extendedSizeGroups = getExtendedSizeGroups(extendedSizes = fragments.productLengths?.lengths)
    val pricesDto = productDetails?.prices?.let {
        toProductPricesDTO(price = it, currency = currency)
    }
    val badges = fragments.productBadges.badges?.let {
        toBadgesDTO(badge = it)
    }
    val pdpMessage =
        productDetails?.copy?.fragments?.productCopyContent?.fragments?.preOrderMessage?.preorderCopy?.pdpMessage
    val sizePreferenceType = productDetails?.sizePreferenceType?.let { toGetSizePreferenceTypeDTO(it) }
    val sizeCalloutMessage = productDetails?.copy?.sizeCalloutMessage.toString()
    val productUiHints = fragments.productUiHints?.uiHints?.let {
        it.toProductUiHintsDTO()
    }
    return ProductDTO(
        id = id,
        style = style,
        name = name,
        gender = gender,
        primaryCategory = primaryCategory,
        fit = fit,
        dnaBullets = dnaBullets,
        description = description,
        isGiftcard = isGiftcard,
        isEgiftcard = isEgiftcard,
        currency = currency.toString(),
        inStock = inStock,
        stockLevel = stockLevel,
        exclusiveType = exclusiveType,
        prices = pricesDto,
        colors = colors,
        baseSizes = baseSizes,
        extendedSizeGroups = extendedSizeGroups,
        badges = badges,
        pdpPreorderMessage = pdpMessage,
        sizePreferenceType = sizePreferenceType,
        sizeCalloutMessage = sizeCalloutMessage,
        uiHints = productUiHints
    )
}

/**
 * Only id, style and sku are filled. When the product is not a variant product, all three become
 * the text "null".
 */
fun ProductDetailUpcQuery.Data.toProductDTO(): ProductDTO {
    val variantProduct = product?.asVariantProduct
    return ProductDTO(
        id = variantProduct?.id.toString(),
        style = variantProduct?.style.toString(),
        sku = variantProduct?.sku.toString()
    )
}

fun ProductPromotions.toPromotionMessages(): List<String> {
    // Promotions without a message are dropped. A missing list gives an empty ArrayList.
    return ArrayList(productPromotions?.mapNotNull { it.promotionMsg } ?: emptyList())
}

fun getProductExemptions(productExemptions: List<ProductExemptions>?): List<String> {
    return ArrayList(productExemptions?.map { it.rawValue } ?: emptyList())
}

private fun toBadgesDTO(badge: ProductBadges.Badge): BadgesDTO {
    // Blank values and the literal text "null" are treated as absent, because upstream toString()
    // conversions can produce that text.
    val upperLeft = if (badge.upperLeft != null && badge.upperLeft.isNotBlank() && badge.upperLeft != "null") {
        badge.upperLeft
    } else {
        null
    }
    val bottomLeft = if (badge.bottomLeft != null && badge.bottomLeft.isNotBlank() && badge.bottomLeft != "null") {
        badge.bottomLeft
    } else {
        null
    }
    // The flame icon is on only when the upper-left flame value equals "new" in any letter case. A
    // missing value gives false.
    val newLive = badge.upperLeftFlameIcon?.equals(other = "new", ignoreCase = true) ?: false
    return BadgesDTO(
        topText = upperLeft,
        bottomText = bottomLeft,
        flameIcon = newLive
    )
}

/**
 * Keeps the first gallery size seen for each base-size name, in gallery order. For example, sizes
 * S/base "A", M/base "A" and L/base "B", with the names [A, B], give (A, S) and (B, L).
 */
private fun getBaseSizes(baseSizeNames: List<String>?, sizes: List<ProductSizes.Size>?): ArrayList<SizeDTO> {
    val baseSizes = arrayListOf<SizeDTO>()
    // This list tracks which base names have already been emitted, so each base name appears at
    // most once.
    val usedBaseSizes = arrayListOf<String?>()
    sizes?.forEach { size ->

        if (!usedBaseSizes.contains(size.baseSizeDisplayName) && baseSizeNames?.contains(
                element = size.baseSizeDisplayName
            ) == true
        ) {
            baseSizes +=
                SizeDTO(
                    baseSizeDisplayName = size.baseSizeDisplayName, size = size.name
                )
            usedBaseSizes.add(size.baseSizeDisplayName)
        }
    }
    return baseSizes
}

/**
 * DNA bullets come first, followed by spec bullets. Either list may be missing, and the result is
 * empty when both are.
 */
private fun getDnaBulletsForProduct(productCopyContent: ProductCopyContent?): ArrayList<String> {
    val productDnaBullets = arrayListOf<String>()
    val dna = productCopyContent?.dna
    if (!dna.isNullOrEmpty()) {
        productDnaBullets.addAll(dna)
    }
    val specs = productCopyContent?.specs
    if (!specs.isNullOrEmpty()) {
        productDnaBullets.addAll(elements = specs)
    }
    return productDnaBullets
}

/**
 * Only the length codes R, S and T are kept. A missing name falls back to the matching capitalized
 * word.
 */
private fun getExtendedSizeGroups(extendedSizes: List<ProductLengths.Length>?): List<ExtendedSizeDTO> {
    // This logs every call at error level, even though nothing has failed.
    Timber.e("ProductMapper.getExtendedSizeGroups:$extendedSizes")
    return extendedSizes?.mapNotNull {
        when (it.length) {
            "R" -> {
                ExtendedSizeDTO(
                    extendedSize = it.length,
                    extendedSizeDisplayName = it.name ?: "REGULAR"
                )
            }
            "S" -> {
                ExtendedSizeDTO(
                    extendedSize = it.length,
                    extendedSizeDisplayName = it.name ?: "SHORT"
                )
            }
            "T" -> {
                ExtendedSizeDTO(
                    extendedSize = it.length,
                    extendedSizeDisplayName = it.name ?: "TALL"
                )
            }
            else -> {
                Timber.i("ProductMapper.getExtendedSizeGroups:Unknown ProductLengths.Length:$it")
                null
            }
        }
    } ?: listOf(
        ExtendedSizeDTO(
            extendedSize = "R", extendedSizeDisplayName = "REGULAR"
        )
    )
}

private fun getExtendedSizeNameMap(extendedSizes: List<ProductLengths.Length>?): HashMap<String, String> {
    val extendedSizeNameMap = HashMap<String, String>()
    extendedSizes?.let {
        for (eachSize in extendedSizes) {
            // When a length has no name, its code is used as the display name. A duplicate code
            // overwrites the earlier entry, so the last one wins.
            val name = eachSize.name ?: eachSize.length
            extendedSizeNameMap[eachSize.length] = name
        }
    }
    return extendedSizeNameMap
}

private fun getSizeNameMap(sizes: List<ProductSizes.Size>?): HashMap<String, String> {
    val sizeNameMap = HashMap<String, String>()
    sizes?.let {
        for (eachSize in sizes) {
            val key = eachSize.size
            // When a size has no name, its code is used as the display name. A duplicate size code
            // keeps the last entry seen.
            val name = eachSize.name ?: eachSize.size
            sizeNameMap[key] = name
        }
    }
    return sizeNameMap
}

private fun getColorDTOsForProduct(
    styleQueryData: ProductDetailStyleQuery.Data,
    sizeNameMap: Map<String, String>,
    extendedSizeNameMap: Map<String, String>,
    currency: String?,
): List<ProductColorDTO> {
    // A color is emitted only when it has at least one image, or when the product is an e-gift
    // card. Otherwise mapNotNull drops it. A missing colors list gives an empty list.
    return styleQueryData.product?.fragments?.productColors?.colors?.mapNotNull {
        var dto: ProductColorDTO? = null
        val styleCode = styleQueryData.product.fragments.productDetails?.style
        val isEgiftCard =
            styleQueryData.product.fragments.productDetails?.giftCardType == GiftCardType.EGIFTCARD
        // Colors without images are only kept for e-gift cards.
        if (it.assets?.images.isNullOrEmpty().not() || isEgiftCard) {
            dto = toProductColorDTO(
                color = it,
                sizeNameMap = sizeNameMap,
                extendedSizeNameMap = extendedSizeNameMap,
                variants = styleQueryData.product.fragments.productVariants,
                styleCode = styleCode,
                currency = currency
            )?.also { colorDto ->
                collectImageAssets(color = it, productColorDTO = colorDto)
            }
        }
        dto
    } ?: listOf()
}

/**
 * Unlike the style-detail overload, this one keeps every color, including colors with no images.
 */
private fun getColorDTOsForProduct(
    productsById: ProductsWithStylesQuery.ProductsById,
    styleCode: String?,
    sizeNameMap: HashMap<String, String>,
    extendedSizeNameMap: HashMap<String, String>,
    currency: String?,
): ArrayList<ProductColorDTO> {
    val colors = arrayListOf<ProductColorDTO>()
    productsById.fragments.productColors?.colors?.let {
        for (color in it) {
            val dto = toProductColorDTO(
                color = color,
                sizeNameMap = sizeNameMap,
                extendedSizeNameMap = extendedSizeNameMap,
                variants = productsById.fragments.productVariants,
                styleCode = styleCode,
                currency = currency
            )
            collectImageAssets(color = color, productColorDTO = dto)
            colors.add(dto)
        }
    }
    return colors
}

/**
 * Images missing an assetName or a recipeCode are skipped. An image with the "swatch" view type
 * becomes the swatch, and when there are several swatches the last one wins. Every other image is
 * added to the asset list.
 */
private fun collectImageAssets(color: ProductColors.Color, productColorDTO: ProductColorDTO) {
    val assets = arrayListOf<AssetDTO>()
    color.assets?.images?.let {
        for (image in it) {
            if (image.assetName != null && image.recipeCode != null) {
                if (image.viewType != "swatch") {
                    assets.add(
                        AssetDTO(
                            asset = image.assetName,
                            recipeCode = image.recipeCode,
                            viewType = image.viewType
                        )
                    )
                } else {
                    productColorDTO.swatchAssetDTO = SwatchAssetDTO(
                        asset = image.assetName, recipeCode = image.recipeCode, viewType = image.viewType
                    )
                }
            }
        }
    }
    // The asset list is always replaced, even when it is empty, so any assets already on the DTO
    // are discarded.
    productColorDTO.assets = assets
}

private fun toProductColorDTO(
    color: ProductColors.Color,
    sizeNameMap: Map<String, String>,
    extendedSizeNameMap: Map<String, String>,
    variants: ProductVariants?,
    styleCode: String?,
    currency: String?,
): ProductColorDTO {
    return ProductColorDTO(
        color = color.color,
        style = styleCode,
        primaryColorName = color.primaryColorName.toString(),
        inStock = color.orderable ?: false,
        hex = color.hex.toString(),
        gallery360 = color.video360?.video360Url?.let {
            VideoDTO(
                id = styleCode + "-" + color.color,
                videoUrl = it,
            )
        },
        variants = getProductVariants(
            colorCode = color.color,
            variants = variants,
            extendedSizeNameMap = extendedSizeNameMap,
            sizeNameMap = sizeNameMap,
            currency = currency
        )
    )
}

private fun getProductVariants(
    colorCode: String?,
    variants: ProductVariants?,
    sizeNameMap: Map<String, String>,
    extendedSizeNameMap: Map<String, String>,
    currency: String?,
): ArrayList<ProductVariantDTO> {
    val productVariants = arrayListOf<ProductVariantDTO>()
    variants?.variants?.let {
        for (variant in it) {
            // A variant is kept only when it has a SKU and its color matches this color, ignoring
            // letter case. A null colorCode matches only a null variant color.
            if (variant.product?.sku != null && colorCode.equals(other = variant.variationValues?.color, ignoreCase = true)) {
                val size = variant.variationValues?.size
                // Variants with no size are skipped. Their display names come from the shared maps
                // and are null when the code has no entry.
                if (size != null) {
                    val extendedSize = variant.variationValues?.length
                    val sizeDisplayName = sizeNameMap[size]
                    val extendedSizeDisplayName = extendedSizeNameMap[extendedSize]
                    val sizePreferenceDTO = variant.product.sizePreferenceOption?.let {
                        toSizePreferenceOptionDTO(it)
                    }
                    productVariants +=
                        ProductVariantDTO(
                            id = variant.product.id,
                            sku = variant.product.sku,
                            upc = variant.product.upc,
                            style = variant.product.style,
                            color = variant.variationValues?.color,
                            colorway = variant.product.fragments.colorChip.color?.colorway,
                            size = size,
                            sizeDisplayName = sizeDisplayName,
                            extendedSize = extendedSize,
                            extendedSizeDisplayName = extendedSizeDisplayName,
                            baseSizeDisplayName = variant.baseSizeDisplayName,
                            inStock = variant.product.fragments.variantProductInventory.inventory?.orderable ?: false,
                            canReserveInStore = variant.product.fragments.variantProductInventory.inventory?.preorderable
                                ?: false,
                            isMadeForOutlet = variant.product.isMadeForOutlet ?: false,
                            stockLevel = variant.product.fragments.variantProductInventory.inventory?.stockLevel ?: 0,
                            exclusiveType = variant.product.fragments.variantProductInventory.inventory?.exclusiveType?.rawValue,
                            prices = variant.product.prices?.let { it.toProductPricesDTO(currency) },
                            assets = variant.product.fragments.asset.getAssetDTOsForVariant(),
                            swatchAssetDTO = null,
                            pdpMessage = variant.product.copy?.fragments?.preOrderMessage?.preorderCopy?.pdpMessage,
                            sizePreferenceOption = sizePreferenceDTO
                        )
                }
            }
        }
    }
    return productVariants
}

private fun toSizePreferenceOptionDTO(sizePreferenceOption: ProductVariants.SizePreferenceOption): SizePreferenceOptionDTO? {
    // Returns null unless both sizeType and size are present.
    return sizePreferenceOption.sizeType?.let { sizeType ->
        sizePreferenceOption.size?.let { size ->
            SizePreferenceOptionDTO(
                sizeType = sizeType,
                size = size,
                extendedSize = sizePreferenceOption.extendedSize
            )
        }
    }
}

/**
 * Unusable images, meaning swatches or images without a name or recipe code, are skipped. The
 * result therefore has at most one entry per image.
 */
fun Asset.getAssetDTOsForVariant(): ArrayList<AssetDTO> {
    var assets = emptyList<AssetDTO>()
    this.assets?.images?.let {
        assets = it.mapNotNull { image ->
            if (image.assetName == null || image.recipeCode == null || image.viewType == "swatch") {
                null
            } else {
                AssetDTO(
                    asset = image.assetName,
                    recipeCode = image.recipeCode,
                    viewType = image.viewType
                )
            }
        }
    }
    return ArrayList(assets)
}

fun ProductVariants.Price.toProductPricesDTO(
    currency: String?,
): ProductPricesDTO {
    // A variant has a single price, so min and max are both set to that same value for the list
    // price and for the sale price.
    return ProductPricesDTO(
        currency = currency, list = ProductListPricesDTO(
            min = list, max = list,
        ), sale = ProductSalePricesDTO(
            min = sale,
            max = sale,
        )
    )
}

private fun toProductPricesDTO(
    price: ProductDetails.Price,
    currency: String?,
): ProductPricesDTO {

    // A missing price range becomes 0.0, so a zero price may mean the price is unknown rather than
    // free.
    val listMin = price.list?.min ?: 0.0
    val listMax = price.list?.max ?: 0.0
    val listPrices = ProductListPricesDTO(
        min = listMin, max = listMax
    )

    val saleMin = price.sale?.min ?: 0.0
    val saleMax = price.sale?.max ?: 0.0
    val salePrices = ProductSalePricesDTO(
        min = saleMin, max = saleMax,
    )
    return ProductPricesDTO(
        currency = currency, list = listPrices, sale = salePrices
    )
}

private fun toGetSizePreferenceTypeDTO(sizePreferenceType: ProductDetails.SizePreferenceType): SizePreferenceTypeDTO? {
    // Returns null unless both gender and productType are present.
    return sizePreferenceType.gender?.let { gender ->
        sizePreferenceType.productType?.let { productType ->
            SizePreferenceTypeDTO(
                gender = gender,
                productType = productType
            )
        }
    }
}

private fun getSizeChartHeader(headings: List<String?>?): SizeChartHeaderDTO {

    return SizeChartHeaderDTO(
        headings = headings?.filterNotNull() ?: emptyList()
    )
}

/**
 * Null table data and empty row lists are skipped. A null row, or a row of an unrecognized
 * fragment type, is silently dropped, so a table's cells can be fewer than its headings.
 */
private fun getSizeChartTableDataItems(tableDataItems: List<ProductSizeChart.TableDatum?>?): List<ParcelableTableDataDTOArrayList> {
    val arrayList = arrayListOf<ParcelableTableDataDTOArrayList>()
    tableDataItems?.let { tableData ->
        tableData.forEach { tableDatum ->
            if (tableDatum == null) {
                return@forEach
            }
            tableDatum.row?.let { rows ->
                if (rows.isEmpty()) {
                    return@forEach
                }
                val productTables = ParcelableTableDataDTOArrayList()
                rows.forEach { sizeChartRows ->
                    when (val datum = sizeChartRows?.inlineFragment) {
                        is ProductSizeChart.AsSizeChartRowDatum -> {
                            productTables.add(
                                TableDataDTO(
                                    data = datum.data,
                                    inch = null,
                                    cm = null
                                )
                            )
                        }
                        is ProductSizeChart.AsSizeChartRowMeasurement -> {
                            productTables.add(
                                TableDataDTO(
                                    data = null,
                                    inch = datum.inch,
                                    cm = datum.cm
                                )
                            )
                        }
                    }
                }
                arrayList.add(productTables)
            }
        }
    }
    return arrayList
}

/**
 * A child table is kept only when it is non-null, has non-empty table data and a non-empty
 * heading. A null heading or null table data also skips it, through the let calls.
 */
private fun getSizeChartChildTableDataItems(childTableDataItems: List<ProductSizeChart.ChildTable?>?): List<SizeChartChildTableDTO> {
    val sizeChartChildTables = ArrayList<SizeChartChildTableDTO>()
    childTableDataItems?.let { childTables ->
        childTables.forEach { childTable ->
            if (childTable == null) {
                return@forEach
            }
            childTable.tableData?.let { tables ->
                if (tables.isEmpty()) {
                    return@forEach
                }
                childTable.heading?.let { heading ->
                    if (heading.isEmpty()) {
                        return@forEach
                    }
                    val childTableHeading = SizeChartHeaderDTO(
                        headings = heading.filterNotNull()
                    )
                    val tableDataItems = ArrayList<ParcelableTableDataDTOArrayList>()
                    tables.forEach { tableDatum ->
                        if (tableDatum == null) {
                            return@forEach
                        }
                        tableDatum.row?.let { rows ->
                            if (rows.isEmpty()) {
                                return@forEach
                            }
                            val productTables = ParcelableTableDataDTOArrayList()
                            rows.forEach { sizeChartRows ->
                                when (val datum =
                                    sizeChartRows?.inlineFragment) {
                                    is ProductSizeChart.AsSizeChartRowDatum1 -> {
                                        productTables.add(
                                            TableDataDTO(
                                                data = datum.data,
                                                inch = null,
                                                cm = null
                                            )
                                        )
                                    }
                                    is ProductSizeChart.AsSizeChartRowMeasurement1 -> {
                                        productTables.add(
                                            TableDataDTO(
                                                data = null,
                                                inch = datum.inch,
                                                cm = datum.cm
                                            )
                                        )
                                    }
                                }
                            }
                            tableDataItems.add(productTables)
                        }
                    }
                    childTable.let {
                        sizeChartChildTables.add(
                            SizeChartChildTableDTO(
                                name = it.name,
                                twoSizes = it.twoSizes ?: false,
                                heading = childTableHeading,
                                tableDataItems = tableDataItems
                            )
                        )
                    }
                }
            }
        }
    }
    return sizeChartChildTables
}

/**
 * This mirrors getSizeChartChildTableDataItems but works on the UnstableSizeChartsQuery types. The
 * same skip rules apply, so changes must be made in both places.
 */
private fun sizeChartChildTableDataItems(childTableDataItems: List<UnstableSizeChartsQuery.ChildTable?>?): List<SizeChartChildTableDTO> {
    val sizeChartChildTables = ArrayList<SizeChartChildTableDTO>()
    childTableDataItems?.let { childTables ->
        childTables.forEach { childTable ->
            if (childTable == null) {
                return@forEach
            }
            childTable.tableData?.let { tables ->
                if (tables.isEmpty()) {
                    return@forEach
                }
                childTable.heading?.let { heading ->
                    if (heading.isEmpty()) {
                        return@forEach
                    }
                    val childTableHeading = SizeChartHeaderDTO(
                        headings = heading.filterNotNull()
                    )
                    val tableDataItems = ArrayList<ParcelableTableDataDTOArrayList>()
                    tables.forEach { tableDatum ->
                        if (tableDatum == null) {
                            return@forEach
                        }
                        tableDatum.row?.let { rows ->
                            if (rows.isEmpty()) {
                                return@forEach
                            }
                            val productTables = ParcelableTableDataDTOArrayList()
                            rows.forEach { sizeChartRows ->
                                when (val datum =
                                    sizeChartRows?.inlineFragment) {
                                    is UnstableSizeChartsQuery.AsSizeChartRowDatum1 -> {
                                        productTables.add(
                                            TableDataDTO(
                                                data = datum.data,
                                                inch = null,
                                                cm = null
                                            )
                                        )
                                    }
                                    is UnstableSizeChartsQuery.AsSizeChartRowMeasurement1 -> {
                                        productTables.add(
                                            TableDataDTO(
                                                data = null,
                                                inch = datum.inch,
                                                cm = datum.cm
                                            )
                                        )
                                    }
                                }
                            }
                            tableDataItems.add(productTables)
                        }
                    }
                    childTable.let {
                        sizeChartChildTables.add(
                            SizeChartChildTableDTO(
                                name = it.name,
                                twoSizes = it.twoSizes ?: false,
                                heading = childTableHeading,
                                tableDataItems = tableDataItems
                            )
                        )
                    }
                }
            }
        }
    }
    return sizeChartChildTables
}

private fun toSizeChartDTO(sizeChart: ProductSizeChart.UnstableSizeChart): SizeChartDTO {

    val twoSizes = sizeChart.twoSizes ?: false
    val measurements = sizeChart.measurements ?: arrayListOf()
    val sizeChartHeader = getSizeChartHeader(sizeChart.heading)
    val sizeChartTableDataItems = getSizeChartTableDataItems(sizeChart.tableData)
    val sizeChartChildTableDataItems = getSizeChartChildTableDataItems(sizeChart.childTables)
    return SizeChartDTO(
        id = sizeChart.id,
        code = sizeChart.code,
        heading = sizeChartHeader,
        measurements = measurements,
        image = sizeChart.image,
        chartName = sizeChart.chartName,
        twoSizes = twoSizes,
        tableDataItems = sizeChartTableDataItems,
        childTableDataItems = sizeChartChildTableDataItems
    )
}

fun UnstableSizeChartsQuery.UnstableSizeChart.toSizeChartDto(): SizeChartDTO {

    val hasTwoSizes = this.twoSizes ?: false
    val sizeChartMeasurements = this.measurements ?: arrayListOf()
    val sizeChartHeader = getSizeChartHeader(heading)
    // Unlike toSizeChartDTO, a table whose row list is null or empty is kept here, as an empty
    // row, rather than skipped.
    val sizeChartTableDataItems = tableData?.mapNotNull { it?.toTableDataItems() } ?: emptyList()
    val sizeChartChildTableDataItems = sizeChartChildTableDataItems(childTables)
    return SizeChartDTO(
        id = id,
        code = code,
        heading = sizeChartHeader,
        measurements = sizeChartMeasurements,
        image = image,
        chartName = chartName,
        twoSizes = hasTwoSizes,
        tableDataItems = sizeChartTableDataItems,
        childTableDataItems = sizeChartChildTableDataItems
    )
}

fun UnstableSizeChartsQuery.TableDatum.toTableDataItems(): ParcelableTableDataDTOArrayList {
    val productTables = ParcelableTableDataDTOArrayList()
    productTables.addAll(
        row?.mapNotNull { sizeChartRow ->
            when (val datum = sizeChartRow?.inlineFragment) {
                // Null rows and unknown fragment types are dropped. The fields not set on each
                // TableDataDTO take the class's defaults.
                null -> null
                is UnstableSizeChartsQuery.AsSizeChartRowDatum -> {
                    TableDataDTO(
                        data = datum.data
                    )
                }
                is UnstableSizeChartsQuery.AsSizeChartRowMeasurement -> {
                    TableDataDTO(
                        inch = datum.inch,
                        cm = datum.cm
                    )
                }
                else -> {
                    Timber.d("UnstableSizeChartsQuery.TableDatum.toTableDataItems.rowSizeChartRowDatum:$datum")
                    null
                }
            }
        } ?: emptyList()
    )
    return productTables
}

fun ProductUiHints.UiHint.toProductUiHintsDTO() =
    ProductUiHintsDTO(hideKlarna = hideKlarna ?: false)
