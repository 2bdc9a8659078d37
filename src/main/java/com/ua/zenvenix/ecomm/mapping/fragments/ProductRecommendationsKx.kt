package com.ua.zenvenix.ecomm.mapping.fragments

import android.graphics.Color
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.product.ProductListPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductSalePricesDTO
import com.ua.zenvenix.ecomm.dto.product.v2.ProductRecommendation
import com.ua.zenvenix.ecomm.dto.product.v2.VariantCategory
import com.ua.zenvenix.ecomm.uacapi.model.fragment.PricesRollup
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductRecommendations
import timber.log.Timber

/**
 * Returns null instead of throwing only for IllegalArgumentException, which includes
 * requireNotNull failures; any other exception is logged and rethrown.
 */
internal fun ProductRecommendations.toProductRecommendations(): ProductRecommendation? = runCatching {
    toMasterProduct()
}.onFailure { exception ->
    Timber.e(exception, "ProductRecommendations:toProductRecommendations:$this")
    if (exception !is IllegalArgumentException) {
        throw exception
    }
}.getOrNull()

/**
 * A missing style or copy name makes requireNotNull throw, so the whole recommendation maps to
 * null rather than to a partial object.
 */
private fun ProductRecommendations.toMasterProduct(): ProductRecommendation? = runCatching {
    ProductRecommendation(
        id = id,
        style = requireNotNull(style),
        name = requireNotNull(copy?.name),
        orderable = inventory?.orderable ?: false,
        isLoyaltyExclusive = isLoyaltyExclusive ?: false,
        currency = currency ?: "",
        prices = prices?.fragments?.pricesRollup.toProductPricesDTO(),
        colors = colors?.mapNotNull { color ->
            color.parseColor(
                assets = color.assets?.images?.mapNotNull { image -> image.toAssetDTO() } ?: emptyList()
            )
        } ?: emptyList()
    )
}.onFailure { exception ->
    Timber.e(exception, "ProductRecommendations:toMasterProduct:$this")
    if (exception !is IllegalArgumentException) {
        throw exception
    }
}.getOrNull()

/**
 * An image without an asset name or recipe code maps to null and is dropped by mapNotNull, so one
 * bad image never drops its color.
 */
private fun ProductRecommendations.Image.toAssetDTO(): AssetDTO? = runCatching {
    AssetDTO(
        assetName = requireNotNull(assetName),
        recipeCode = requireNotNull(recipeCode),
        viewType = viewType
    )
}.onFailure { exception ->
    Timber.e(exception, "ProductRecommendations:Image:toAssetDTO:$this")
    if (exception !is IllegalArgumentException) {
        throw exception
    }
}.getOrNull()

private fun ProductRecommendations.Color.parseColor(
    assets: List<AssetDTO>?,
    video360Url: String? = null
): VariantCategory.Color? = runCatching {
    // A null or blank color code throws here, so that color becomes null and is skipped.
    val colorValue = requireNotNull(color.takeIf { !it.isNullOrBlank() })
    // A hex value without a leading "#" gets one added, so "FF0000" becomes "#FF0000"; a null hex
    // becomes "#null", which fails parsing and drops the color.
    val hexValue = hex?.toString()?.takeIf { it.startsWith("#") } ?: "#${hex}"
    // Called only to validate; the parsed int is discarded and hexValue is stored as text.
    Color.parseColor(hexValue)

    // The secondary hex is optional: an unparseable value, including a missing one turned into
    // "#null", is cleared to null instead of failing the color.
    var secondaryHexValue: String? = secondaryHex?.toString()?.takeIf { it.startsWith("#") } ?: "#${secondaryHex}"
    try {
        secondaryHexValue?.let {
            Color.parseColor(it)
        }
    } catch (e: IllegalArgumentException) {
        Timber.v("ProductRecommendations:Color:parseColor: $this")
        secondaryHexValue = null
    }

    VariantCategory.Color(
        code = colorValue,
        displayName = name ?: "",
        isOrderable = orderable ?: false,
        hex = hexValue,
        secondaryHex = secondaryHexValue,
        assets = assets.orEmpty(),
        video360Url = video360Url
    )
}.onFailure { exception ->
    Timber.e(exception, "ProductRecommendations:Color:parseColor: $this")
    if (exception !is IllegalArgumentException) {
        throw exception
    }
}.onSuccess { colorDTO ->
    Timber.d("ProductRecommendations:Color:parseColor: $colorDTO")
}.getOrNull()

/**
 * Missing rollups or bounds default to 0.0, so callers always get a full price object.
 */
private fun PricesRollup?.toProductPricesDTO(): ProductPricesDTO {
    val productListPricesDTO = ProductListPricesDTO(
        listMin = this?.list?.min ?: 0.0,
        listMax = this?.list?.max ?: 0.0
    )
    val productSalePricesDTO = ProductSalePricesDTO(
        saleMin = this?.sale?.min ?: 0.0,
        saleMax = this?.sale?.max ?: 0.0
    )
    return ProductPricesDTO(
        listPrices = productListPricesDTO,
        salePrices = productSalePricesDTO
    )
}
