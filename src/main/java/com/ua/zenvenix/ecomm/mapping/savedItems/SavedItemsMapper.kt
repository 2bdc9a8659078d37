package com.ua.zenvenix.ecomm.mapping.savedItems

import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.product.ProductListPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductSalePricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductVariantDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemsResultDTO
import com.ua.zenvenix.ecomm.mapping.product.getAssetDTOsForVariant
import com.ua.zenvenix.ecomm.uacapi.model.AddProductToWishListMutation
import com.ua.zenvenix.ecomm.uacapi.model.GetBasketQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetCustomerAndBasketQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetSavedItemsQuery
import com.ua.zenvenix.ecomm.uacapi.model.MoveBasketItemToSavedItemsMutation
import com.ua.zenvenix.ecomm.uacapi.model.MoveSavedItemToBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.RemoveProductFromWishListMutation
import com.ua.zenvenix.ecomm.uacapi.model.fragment.Asset
import com.ua.zenvenix.ecomm.uacapi.model.fragment.MasterProductDetails
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductColors
import com.ua.zenvenix.ecomm.uacapi.model.fragment.VariantProductDetails
import com.ua.zenvenix.ecomm.uacapi.model.fragment.WishListProductItems
import java.util.ArrayList

// Retrieves a list of AssetDTO objects for a given color.
private fun getAssetDTOsForColor(color: ProductColors.Color): ArrayList<AssetDTO> {
    val assets = ArrayList<AssetDTO>()
    // Images lacking either an assetName or a recipeCode are skipped, so the list may be empty
    // even when the color has images.
    color.assets?.images?.takeIf { it.isNotEmpty() }?.forEach { image ->
        if (image.assetName != null && image.recipeCode != null) {
            assets.add(AssetDTO(image.assetName, image.recipeCode, image.viewType))
        }
    }
    return assets
}

// Maps the colors of a ProductColors that have images to a list of ProductColorDTO objects.
private fun getColorDTOsForProduct(productColors: ProductColors, styleCode: String?): List<ProductColorDTO> {
    val colorsDTOsList = ArrayList<ProductColorDTO>()
    // Colors without images are filtered out, so a product whose colors all lack images gets an
    // empty color list.
    productColors.colors?.takeIf { it.isNotEmpty() }
        ?.filter { it.assets?.images?.isNotEmpty() == true }?.forEach { colorDetails ->
            colorsDTOsList.add(toProductColorDTO(colorDetails, styleCode))
        }
    return colorsDTOsList
}

/**
 * Maps a product from a product list to a [ProductDTO] object.
 *
 * @param product The product to map.
 * @return The [ProductDTO] object.
 */
fun getProductDTO(product: WishListProductItems.Product?): ProductDTO {
    return when {
        // A null product maps to an empty ProductDTO, which the saved-items mapping then tests
        // with isValidProduct().
        product == null -> {
            ProductDTO()
        }

        // The master branch is tested before the variant branch, so a product exposing both shapes
        // is mapped as a master product.
        product.asMasterProduct != null -> {
            // Master products list only colors that have at least one image, and carry no
            // variants.
            val colorsDTOsList: List<ProductColorDTO> = product.asMasterProduct.fragments.masterProductDetails.fragments.productColors?.let {
                getColorDTOsForProduct(it, product.style)
            } ?: ArrayList()

            ProductDTO(
                id = product.id,
                styleCode = product.style,
                name = product.copy?.name,
                primaryCategoryName = product.asMasterProduct.fragments.masterProductDetails.primaryCategory?.name,
                currency = product.asMasterProduct.fragments.masterProductDetails.currency,
                orderable = product.asMasterProduct.fragments.masterProductDetails.inventory?.orderable
                    ?: false,
                stockLevel = product.asMasterProduct.fragments.masterProductDetails.inventory?.stockLevel
                    ?: 0,
                exclusiveType = product.asMasterProduct.fragments.masterProductDetails.inventory?.exclusiveType?.rawValue,
                prices = toProductPricesDTO(product.asMasterProduct.fragments.masterProductDetails),
                productColors = colorsDTOsList
            )
        }

        product.asVariantProduct != null -> {
            // A variant product yields at most one variant and at most one color, both taken from
            // its own details.
            val variants = getProductVariants(product.asVariantProduct.fragments.variantProductDetails)
            val colorsDTOsList: List<ProductColorDTO> = getColorDTOsForProduct(product.asVariantProduct.fragments.variantProductDetails, product.style, variants)

            ProductDTO(
                id = product.id,
                styleCode = product.style,
                name = product.copy?.name,
                currency = product.asVariantProduct.fragments.variantProductDetails.currency,
                orderable = product.asVariantProduct.fragments.variantProductDetails.inventory?.orderable
                    ?: false,
                stockLevel = product.asVariantProduct.fragments.variantProductDetails.inventory?.stockLevel
                    ?: 0,
                exclusiveType = product.asVariantProduct.fragments.variantProductDetails.inventory?.exclusiveType?.rawValue,
                prices = toProductPricesDTO(product.asVariantProduct.fragments.variantProductDetails),
                productColors = colorsDTOsList
            )
        }

        else -> ProductDTO()
    }
}

// Maps variant product details to a list of ProductVariantDTOs; empty when there is no SKU.
private fun getProductVariants(variantProductDetails: VariantProductDetails?): ArrayList<ProductVariantDTO> {
    val variants = ArrayList<ProductVariantDTO>()
    variantProductDetails?.let {
        // Without a SKU no variant is produced, and the color built from this list then has no
        // productVariants.
        if (variantProductDetails.sku != null) {
            variants.add(
                ProductVariantDTO(
                    id = variantProductDetails.id,
                    skuCode = variantProductDetails.sku,
                    styleCode = variantProductDetails.style,
                    colorCode = variantProductDetails.color?.code,
                    colorDescription = variantProductDetails.color?.colorway,
                    sizeDescription = variantProductDetails.size?.size,
                    sizeScale = variantProductDetails.size?.baseSizeDisplayName,
                    orderable = variantProductDetails.inventory?.orderable ?: false,
                    preorderable = variantProductDetails.inventory?.preorderable ?: false,
                    exclusiveType = variantProductDetails.inventory?.exclusiveType?.rawValue,
                    assets = variantProductDetails.fragments.asset?.let {
                        // Variant assets come from getAssetDTOsForVariant, while the color assets
                        // for the same product come from getAssetDTOsForColor(Asset).
                        getAssetDTOsForVariant(it)
                    } ?: ArrayList()
                )
            )
        }
    }
    return variants
}

/**
 * Determines if a [MasterProductDetails] is a gift card.
 */
private fun isGiftCardMasterProduct(product: MasterProductDetails): Boolean {
    val giftCardType = product.giftCardType?.rawValue
    // A null giftCardType compares unequal, so a product with no type is never a gift card.
    return giftCardType == com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType.GIFTCARD.rawValue
}

/**
 * Determines if a [VariantProductDetails] is a gift card.
 */
private fun isGiftCardVariantProduct(product: VariantProductDetails): Boolean {
    val giftCardType = product.giftCardType?.rawValue
    return giftCardType == com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType.GIFTCARD.rawValue
}

/**
 * Determines if a [MasterProductDetails] is an e-gift card.
 */
private fun isEGiftCardMasterProduct(product: MasterProductDetails): Boolean {
    // GIFTCARD and EGIFTCARD are distinct raw values, so at most one of giftCard and eGiftCard is
    // true for an item.
    val giftCardType = product.giftCardType?.rawValue
    return giftCardType == com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType.EGIFTCARD.rawValue
}

/**
 * Determines if a [VariantProductDetails] is an e-gift card.
 */
private fun isEGiftCardVariantProduct(product: VariantProductDetails): Boolean {
    val giftCardType = product.giftCardType?.rawValue
    return giftCardType == com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType.EGIFTCARD.rawValue
}

private fun toPageInfoDTO(pageInfo: WishListProductItems.PageInfo): PageInfoDTO {
    return PageInfoDTO(
        hasPreviousPage = pageInfo.hasPreviousPage,
        hasNextPage = pageInfo.hasNextPage,
        endCursor = pageInfo.endCursor.toString(),
        startCursor = pageInfo.startCursor.toString()
    )
}

private fun toProductColorDTO(details: ProductColors.Color, styleCode: String?) = ProductColorDTO(
    code = details.color.toString(),
    styleCode = styleCode,
    description = details.primaryColorName.toString(),
    orderable = details.orderable ?: false,
    swatchColor = details.hex.toString(),
    assets = getAssetDTOsForColor(details)
)

private fun toProductPricesDTO(details: MasterProductDetails) = ProductPricesDTO(
    currency = details.currency,
    listPrices = ProductListPricesDTO(
        min = details.masterProductPrices?.list?.min ?: 0.0,
        max = details.masterProductPrices?.list?.max ?: 0.0
    ),
    salePrices = ProductSalePricesDTO(
        min = details.masterProductPrices?.sale?.min ?: 0.0,
        max = details.masterProductPrices?.sale?.max ?: 0.0,
    )
)

/**
 * Maps an [GetSavedItemsQuery.WishList] to a [SavedItemsResultDTO].
 *
 * @receiver An instance of [GetSavedItemsQuery.WishList].
 * @return A [SavedItemsResultDTO] that represents the mapped result.
 */
fun GetSavedItemsQuery.WishList.toSavedItemsResultsDTO() = SavedItemsResultDTO(
    id = id,
    type = type?.rawValue,
    totalCount = fragments.wishListProductItems.productListItems.totalCount,
    count = fragments.wishListProductItems.productListItems.count,
    savedItemsPageInfoDTO = toPageInfoDTO(fragments.wishListProductItems.productListItems.pageInfo),
    savedProducts = fragments.wishListProductItems.toSavedItemsResultsDTO()
)

private fun toProductPricesDTO(details: VariantProductDetails) = ProductPricesDTO(
    currency = details.currency,
    listPrices = ProductListPricesDTO(
        min = details.variantProductPrices?.list ?: 0.0,
        max = details.variantProductPrices?.list ?: 0.0
    ),
    salePrices = ProductSalePricesDTO(
        min = details.variantProductPrices?.sale ?: 0.0,
        max = details.variantProductPrices?.sale ?: 0.0,
    )
)

// Maps an Asset to a list of AssetDTOs.
private fun getAssetDTOsForColor(asset: Asset): ArrayList<AssetDTO> {
    val assets = ArrayList<AssetDTO>()
    // The same image rule as the color overload applies: both assetName and recipeCode are
    // required, and viewType may be null.
    asset.assets?.images?.takeIf { it.isNotEmpty() }?.forEach { image ->
        if (image.assetName != null && image.recipeCode != null) {
            assets.add(AssetDTO(image.assetName, image.recipeCode, image.viewType))
        }
    }
    return assets
}

/**
 * get color from the product.
 *
 * @param details : product variant details
 * @param styleCode : parent/master product style code
 * @param variantsList : list of variants
 *
 */
private fun getColorDTOsForProduct(
    details: VariantProductDetails,
    styleCode: String?,
    variantsList: ArrayList<ProductVariantDTO>
): List<ProductColorDTO> {
    val colorsDTOsList = ArrayList<ProductColorDTO>()
    // A variant with no color yields an empty list, even when variantsList is not empty.
    if (details.color != null) {
        colorsDTOsList.add(
            toProductColorDTO(
                details.color,
                styleCode,
                details.fragments.asset,
                variantsList
            )
        )
    }
    return colorsDTOsList
}

// Maps a VariantProductDetails color to a ProductColorDTO.
private fun toProductColorDTO(
    details: VariantProductDetails.Color,
    styleCode: String?,
    asset: Asset?,
    variantsList: ArrayList<ProductVariantDTO>
) = ProductColorDTO(
    code = details.code.toString(),
    styleCode = styleCode,
    description = details.colorway.toString(),
    orderable = true,
    swatchColor = details.hex.toString(),
    assets = asset?.let {
        getAssetDTOsForColor(
            asset
        )
    } ?: ArrayList(),
    productVariants = variantsList
)

/**
 * Maps an [AddProductToWishListMutation.WishList] to a [SavedItemsResultDTO].
 *
 * @receiver An instance of [AddProductToWishListMutation.WishList].
 * @return A [SavedItemsResultDTO] that represents the mapped result.
 */
fun AddProductToWishListMutation.WishList.toSavedItemsResultsDTO() = SavedItemsResultDTO(
    id = id,
    type = type?.rawValue,
    totalCount = fragments.wishListProductItems.productListItems.totalCount,
    count = fragments.wishListProductItems.productListItems.count,
    savedItemsPageInfoDTO = toPageInfoDTO(fragments.wishListProductItems.productListItems.pageInfo),
    savedProducts = fragments.wishListProductItems.toSavedItemsResultsDTO()
)

/**
 * Maps an [RemoveProductFromWishListMutation.WishList] to a [SavedItemsResultDTO].
 *
 * @receiver An instance of [RemoveProductFromWishListMutation.WishList].
 * @return A [SavedItemsResultDTO] that represents the mapped result.
 */
fun RemoveProductFromWishListMutation.WishList.toSavedItemsResultsDTO() =
    SavedItemsResultDTO(
        id = id,
        type = type?.rawValue,
        totalCount = fragments.wishListProductItems.productListItems.totalCount,
        count = fragments.wishListProductItems.productListItems.count,
        savedItemsPageInfoDTO = toPageInfoDTO(fragments.wishListProductItems.productListItems.pageInfo),
        savedProducts = fragments.wishListProductItems.toSavedItemsResultsDTO()
    )

/**
 * Maps an [MoveSavedItemToBasketMutation.WishList] to a [SavedItemsResultDTO].
 *
 * @receiver An instance of [MoveSavedItemToBasketMutation.WishList].
 * @return A [SavedItemsResultDTO] that represents the mapped result.
 */
fun MoveSavedItemToBasketMutation.WishList.toSavedItemsResultsDTO() = SavedItemsResultDTO(
    id = id,
    type = type?.rawValue,
    totalCount = fragments.wishListProductItems.productListItems.totalCount,
    count = fragments.wishListProductItems.productListItems.count,
    savedProducts = fragments.wishListProductItems.toSavedItemsResultsDTO(),
    savedItemsPageInfoDTO = toPageInfoDTO(fragments.wishListProductItems.productListItems.pageInfo)
)

/**
 * Maps an [MoveBasketItemToSavedItemsMutation.WishList] to a [SavedItemsResultDTO].
 *
 * @receiver An instance of [MoveBasketItemToSavedItemsMutation.WishList].
 * @return A [SavedItemsResultDTO] that represents the mapped result.
 */
fun MoveBasketItemToSavedItemsMutation.WishList.toSavedItemsResultsDTO() =
    SavedItemsResultDTO(
        id = id,
        type = type?.rawValue,
        totalCount = fragments.wishListProductItems.productListItems.totalCount,
        count = fragments.wishListProductItems.productListItems.count,
        savedProducts = fragments.wishListProductItems.toSavedItemsResultsDTO(),
        savedItemsPageInfoDTO = toPageInfoDTO(fragments.wishListProductItems.productListItems.pageInfo)
    )

// Maps the wish list entries to saved items, skipping entries whose product is not valid.
fun WishListProductItems.toSavedItemsResultsDTO(): ArrayList<SavedItemDTO> {
    val savedItems = ArrayList<SavedItemDTO>()
    // Entries whose mapped product fails isValidProduct() are dropped, so the returned list can be
    // shorter than count or totalCount, which are copied straight from the response.
    productListItems.edges.forEach {
        val productDTO = getProductDTO(it.node.product)
        if (productDTO.isValidProduct()) {
            val savedItem = SavedItemDTO(
                id = it.node.id,
                quantity = it.node.quantity?.toInt() ?: 0,
                productType = it.node.product?.__typename,
                product = productDTO
            )
            // Gift-card flags are set after the DTO is built and are left at their defaults when
            // the product is of neither shape.
            when {
                it.node.product?.asMasterProduct != null -> {
                    savedItem.giftCard = isGiftCardMasterProduct(
                        it.node.product.asMasterProduct.fragments.masterProductDetails
                    )
                    savedItem.eGiftCard = isEGiftCardMasterProduct(
                        it.node.product.asMasterProduct.fragments.masterProductDetails
                    )
                }

                it.node.product?.asVariantProduct != null -> {
                    savedItem.giftCard = isGiftCardVariantProduct(
                        it.node.product.asVariantProduct.fragments.variantProductDetails
                    )
                    savedItem.eGiftCard = isEGiftCardVariantProduct(
                        it.node.product.asVariantProduct.fragments.variantProductDetails
                    )
                }
            }

            savedItems.add(savedItem)
        }
    }
    return savedItems
}

/**
 * Maps an [GetBasketQuery.WishList] to a [SavedItemsResultDTO].
 *
 * @receiver An instance of [GetBasketQuery.WishList].
 * @return A [SavedItemsResultDTO] that represents the mapped result.
 */
fun GetBasketQuery.WishList.toSavedItemsResultsDTO() = SavedItemsResultDTO(
    id = id,
    type = type?.rawValue,
    totalCount = fragments.wishListProductItems.productListItems.totalCount,
    count = fragments.wishListProductItems.productListItems.count,
    savedItemsPageInfoDTO = toPageInfoDTO(fragments.wishListProductItems.productListItems.pageInfo),
    savedProducts = fragments.wishListProductItems.toSavedItemsResultsDTO()
)

/**
 * Maps an [GetCustomerAndBasketQuery.WishList] to a [SavedItemsResultDTO].
 *
 * @receiver An instance of [GetCustomerAndBasketQuery.WishList].
 * @return A [SavedItemsResultDTO] that represents the mapped result.
 */
fun GetCustomerAndBasketQuery.WishList.toSavedItemsResultsDTO() = SavedItemsResultDTO(
    id = id,
    type = type?.rawValue,
    totalCount = fragments.wishListProductItems.productListItems.totalCount,
    count = fragments.wishListProductItems.productListItems.count,
    savedItemsPageInfoDTO = toPageInfoDTO(fragments.wishListProductItems.productListItems.pageInfo),
    savedProducts = fragments.wishListProductItems.toSavedItemsResultsDTO()
)
