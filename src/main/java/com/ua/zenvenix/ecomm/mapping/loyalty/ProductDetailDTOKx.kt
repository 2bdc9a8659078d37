package com.ua.zenvenix.ecomm.mapping.loyalty

import com.ua.zenvenix.ecomm.dto.product.ColorVariation
import com.ua.zenvenix.ecomm.dto.product.ColorVariationAssetDetail
import com.ua.zenvenix.ecomm.dto.product.ColorVariationAssets
import com.ua.zenvenix.ecomm.dto.product.LengthVariation
import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import com.ua.zenvenix.ecomm.dto.product.VariantProduct
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductDetailByStyleCode
import timber.log.Timber

/**
 * @return a [MasterProduct], or null if mapping was not possible.
 */
fun ProductDetailByStyleCode.toMasterProduct(): MasterProduct? {
    // A missing style throws IllegalArgumentException inside runCatching, which turns the whole
    // product into null instead of a partial MasterProduct.
    val masterProduct = runCatching {
        MasterProduct(
            id = id,
            name = copy?.name ?: "",
            style = style ?: throw IllegalArgumentException("Required value was null."),
            baseSizes = baseSizes ?: emptyList(),
            colors = colors?.mapNotNull { it.toProductColorDto() } ?: emptyList(),
            lengths = lengths?.map { it.toLengthVariationDto() } ?: emptyList(),
            variants = variants?.mapNotNull { it.toVariantProductDto() } ?: emptyList()
        )
    }

    // Every failure is logged, but only IllegalArgumentException is swallowed; any other exception
    // propagates to the caller.
    masterProduct.exceptionOrNull()?.let { exception ->
        Timber.e(
            exception,
            "ProductDetailByStyleCode.AsMasterProduct.toMasterProduct:$this"
        )

        if (exception !is IllegalArgumentException) {
            // an unexpected exception - rethrow.
            throw exception
        }
    }
    return masterProduct.getOrNull()
}

/**
 * @return a [ColorVariation], or null if mapping was not possible.
 */
private fun ProductDetailByStyleCode.Color.toProductColorDto(): ColorVariation? {
    // A colour without a hex value is dropped by the caller's mapNotNull; the stored hex gets a
    // "#" prefix, e.g. "1D1D1D" becomes "#1D1D1D".
    val secondaryHexDto = hex ?: return null
    return ColorVariation(
        assets = ColorVariationAssets(
            asset_detail = assets?.images?.map {
                it.toColorVariantAssetDetailDto()
            } ?: emptyList()
        ),
        color = color,
        hex = "#$secondaryHexDto",
        secondary_hex = secondaryHex?.let { "#$it" },
        name = name,
        is_orderable = orderable ?: false
    )
}

/**
 * @return a [LengthVariation].
 */
private fun ProductDetailByStyleCode.Length.toLengthVariationDto(): LengthVariation {
    // Length flags are always false here; the query result carries no default or orderable state
    // for lengths.
    return LengthVariation(
        length = length.orEmpty(),
        name = name,
        orderable = false,
        selected = false
    )
}

/**
 * @return a [ColorVariationAssetDetail].
 */
private fun ProductDetailByStyleCode.Image.toColorVariantAssetDetailDto(): ColorVariationAssetDetail {
    return ColorVariationAssetDetail(
        assetName,
        recipeCode,
        this.viewType
    )
}

/**
 * @return a [VariantProduct], or null if mapping was not possible.
 */
private fun ProductDetailByStyleCode.Variant.toVariantProductDto(): VariantProduct? {
    // A blank or missing color or size throws, so the variant maps to null and is skipped; a
    // missing variationValues also yields null without logging.
    val variantProduct = runCatching {
        // Without variation values there is nothing to map; this is not treated as an error.
        variationValues?.let { values ->
            VariantProduct(
                id = this.product?.id ?: "",
                orderable = this.orderable ?: false,
                color = values.color
                    ?.takeIf { it.isNotBlank() }
                    ?: throw IllegalArgumentException("Required value was null."),
                size = values.size?.takeIf { it.isNotBlank() }
                    ?: throw IllegalArgumentException("Required value was null."),
                length = values.length ?: ""
            )
        }
    }

    // Same policy as toMasterProduct: log, swallow IllegalArgumentException, rethrow anything
    // else.
    variantProduct.exceptionOrNull()?.let { exception ->
        Timber.e(
            exception,
            "ProductDetailByStyleCode.Variant.toVariantProductDto:$this"
        )

        if (exception !is IllegalArgumentException) {
            // an unexpected exception - rethrow.
            throw exception
        }
    }
    return variantProduct.getOrNull()
}
