package com.ua.zenvenix.ecomm.mapping.fragments

import com.ua.zenvenix.ecomm.dto.product.BadgesDTO
import com.ua.zenvenix.ecomm.dto.product.OutfitDTO
import com.ua.zenvenix.ecomm.dto.product.ProductListPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductSalePricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductUiHintsDTO
import com.ua.zenvenix.ecomm.dto.product.v2.Dna
import com.ua.zenvenix.ecomm.dto.product.v2.Product as ProductV2
import com.ua.zenvenix.ecomm.dto.product.v2.Product.Master as MasterProduct
import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import com.ua.zenvenix.ecomm.dto.product.v2.SizePreferenceValues
import com.ua.zenvenix.ecomm.dto.product.v2.Variant
import com.ua.zenvenix.ecomm.dto.product.v2.VariantCategory
import com.ua.zenvenix.ecomm.uacapi.model.fragment.PricesRollup
import com.ua.zenvenix.ecomm.uacapi.model.fragment.Product
import timber.log.Timber
import java.util.Currency

fun Product.toProductDetails(): ProductDetails? {

    return asMasterProduct?.let { product ->
        runCatching {
            val images = product.shopTheLookInfo?.colors?.firstOrNull()
            // first model image that has both a size and a height
            val imagesNew = images?.images?.firstOrNull {
                // Both fields must be non-blank, because an image with only one of them would give
                // the model's size without its height, or the other way round.
                !it?.modelSize.isNullOrBlank() && !it?.modelHeightFtIn.isNullOrBlank()
            }

            // Each color entry adds the material codes of its first outfit only. A code without a
            // style or a color is dropped, and every OutfitDTO gets the color of the entry it came
            // from.
            val listOutfit =
                product.shopTheLookInfo?.colors?.filterNotNull()?.flatMap { categories ->
                    val list = mutableListOf<OutfitDTO>()

                    list.addAll(
                        categories.outfit?.firstOrNull()?.materialCodes?.filterNotNull()?.mapNotNull {
                            val styleCode = it.style ?: return@mapNotNull null
                            val colorCode = it.color ?: return@mapNotNull null
                            OutfitDTO(categories.color.orEmpty(), styleCode, colorCode)
                        } ?: emptyList()
                    )

                    list
                } ?: emptyList()

            ProductDetails(
                master = requireNotNull(product.toMasterProduct()),
                sizes = product.sizes?.map { it.toSize() } ?: emptyList(),
                extendedSizes = product.extendedSizes?.map { it.toExtendedSize() } ?: emptyList(),
                variants = product.variants?.map { it.toVariant() } ?: emptyList(),
                fitType = product.fitType,
                sizeChart = product.unstableSizeChart?.fragments?.unstableSizeChart?.toSizeChartDTO(),
                dna = product.copy.toDna(),
                whatsItDo = product.copy?.whatsItDo ?: "",
                sizePreferenceValues = with(product) {
                    SizePreferenceValues(
                        sizePreferenceType = sizePreferenceType,
                        sizeType = variants?.firstOrNull()?.product?.sizePreferenceOption?.sizeType,
                    )
                },
                modelSize = imagesNew?.modelSize ?: "",
                modelHeightFtIn = imagesNew?.modelHeightFtIn ?: "",
                categoryName = product.primaryCategory?.displayName.toString(),
                isExcludedFromDiscount = product.exemptions.orEmpty().isNotEmpty(),
                shopTheLookStyleCode = listOutfit
            )
        }.getOrElse {
            Timber.e(it, "FragmentProduct.toMasterProduct:$this")
            // Only an IllegalArgumentException turns into a null result; every other failure is
            // logged and rethrown. The requireNotNull checks in the master mapping throw exactly
            // that exception.
            if (it !is IllegalArgumentException) throw it else null
        }
    }
}

private fun Product.AsMasterProduct.toMasterProduct(): MasterProduct? {
    // Stays null unless the MasterProduct constructor finishes, so a partial failure returns null
    // and never a half-built value.
    var day: MasterProduct? = null

    runCatching {

        day = MasterProduct(
            id = id,
            style = requireNotNull(style),
            name = requireNotNull(copy?.name),
            orderable = requireNotNull(inventory?.orderable),
            badges = badges.toBadgesDTO(),
            currency = currency.orEmpty(),
            prices = prices?.fragments?.pricesRollup.toProductPricesDTO(),
            promotions = productPromotions.orEmpty()
                .mapNotNull { p -> p.calloutMsg?.let { ProductV2.Promotion(it) } },
            colors = colors.orEmpty().mapNotNull {
                it.fragments.colorVariation.toColor(
                    it.assets?.images.orEmpty().map { image -> image.fragments.assetDetails }
                        .mapNotNull { v ->
                            v.toAssetDTO()
                        },
                    it.video360?.video360Url?.toString()
                )
            },

            uiHints = ProductUiHintsDTO(hideKlarna = uiHints?.hideKlarna ?: false),
            isLoyaltyExclusive = isLoyaltyExclusive ?: false,
            benefitIcons = icons?.map {
                ProductV2.BenefitIcon(
                    it.displayValue,
                    it.value
                )
            } ?: emptyList()

        )
    }.onFailure {
        Timber.e(it, "FragmentProduct.toMasterProduct:$this")
        // A missing style, name or orderable flag throws IllegalArgumentException from
        // requireNotNull. That failure is logged and ends with a null result, while any other
        // exception is rethrown.
        if (it !is IllegalArgumentException) throw it
    }

    return day
}


private fun Product.Size.toSize(): VariantCategory.Size = VariantCategory.Size(
    code = code,
    displayName = displayName ?: "",
    isOrderable = isOrderable ?: false

)

private fun Product.ExtendedSize.toExtendedSize(): VariantCategory.ExtendedSize {
    return VariantCategory.ExtendedSize(
        code,
        displayName ?: "",
        isOrderable ?: false

    )
}

private fun Product.Variant.toVariant(): Variant = Variant(
    id = product?.id ?: "",
    sku = product?.sku ?: "",
    stockLevel = product?.inventory?.stockLevel ?: -1,
    colorCode = variationValues?.color ?: "",
    sizeCode = variationValues?.size ?: "",
    extendedSizeCode = variationValues?.length ?: "",
    isOrderable = orderable ?: false,
    isLoyaltyExclusive = product?.isLoyaltyExclusive ?: false,
    currency = Currency.getInstance(product?.currency ?: "USD").symbol,
    listPrice = product?.prices?.fragments?.variationPrice?.list ?: 0.0,
    salePrice = product?.prices?.fragments?.variationPrice?.sale ?: 0.0,
    productPromotions = product?.productPromotions?.map { it.calloutMsg }?.filterNotNull().orEmpty(),
    isPreOrderable = product?.inventory?.preorderable ?: false,
    upc = product?.upc ?: "",
    isComingSoon = product?.inventory?.exclusiveType?.rawValue.equals(other = "COMING_SOON", ignoreCase = true)
)


private fun PricesRollup?.toProductPricesDTO(): ProductPricesDTO = ProductPricesDTO(
    listPrices = ProductListPricesDTO(
        listMin = this?.list?.min ?: 0.0,
        listMax = this?.list?.max ?: 0.0
    ),
    salePrices = ProductSalePricesDTO(
        saleMin = this?.sale?.min ?: 0.0,
        saleMax = this?.sale?.max ?: 0.0
    )
)


private fun Product.Badges1?.toBadgesDTO(): BadgesDTO {
    return BadgesDTO(
        upperLeft = this?.upperLeft?.takeIf { it.isNotBlank() },
        bottomLeft = this?.bottomLeft?.takeIf { it.isNotBlank() },
        isNew = this?.upperLeftFlameIcon?.contains("new", ignoreCase = true) ?: false
    )
}

private fun Product.Copy?.toDna(): Dna = Dna(
    specs = this?.specs ?: emptyList(),
    dna = this?.dna ?: emptyList(),
    fitAndCare = this?.fitCare ?: emptyList(),
    sizeCallOutMessage = this?.sizeCalloutMessage
)
