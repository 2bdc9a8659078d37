package com.ua.zenvenix.ecomm.mapping.fragments

import android.graphics.Color
import com.ua.zenvenix.ecomm.dto.basket.BasketShippingMethodDeliveryPromiseDTO
import com.ua.zenvenix.ecomm.dto.basket.BasketShippingMethodEstimatedArrivalDTO
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.AmountsDTO
import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.common.ShippingMethodDTO
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.product.ProductListPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductSalePricesDTO
import com.ua.zenvenix.ecomm.dto.product.v2.VariantCategory
import com.ua.zenvenix.ecomm.dto.returns.ReturnProductDTO
import com.ua.zenvenix.ecomm.uacapi.model.fragment.Address
import com.ua.zenvenix.ecomm.uacapi.model.fragment.AddressWithAlternatives
import com.ua.zenvenix.ecomm.uacapi.model.fragment.AssetDetails
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ColorVariation
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OIS_Address
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OIS_AssetDetails
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OIS_PageInfo
import com.ua.zenvenix.ecomm.uacapi.model.fragment.PageInfo
import com.ua.zenvenix.ecomm.uacapi.model.fragment.PricesRollup
import com.ua.zenvenix.ecomm.uacapi.model.fragment.RmaRefundItem
import com.ua.zenvenix.ecomm.uacapi.model.fragment.RmaTotals
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ShippingMethod
import com.ua.zenvenix.ecomm.uacapi.model.fragment.VariationPrice
import timber.log.Timber

internal fun Address.toAddressDTO(): AddressDTO = AddressDTO(
    id = this.id,
    firstName = this.firstName,
    lastName = this.lastName,
    address1 = this.address1,
    address2 = this.address2,
    postBox = this.postBox,
    stateCode = this.stateCode,
    city = this.city,
    postalCode = this.postalCode,
    countryCode = this.countryCode
)

internal fun OIS_Address.toAddressDTO(): AddressDTO = AddressDTO(
    firstName = firstName,
    lastName = lastName,
    address1 = address1,
    address2 = address2,
    postBox = postBox,
    stateCode = stateCode,
    city = city,
    postalCode = postalCode,
    countryCode = countryCode
)

// AddressWithAlternatives fragment
internal fun AddressWithAlternatives.toAddressDTO(): AddressDTO {
    // Absent validation counts as unverified.
    val verified = validation?.isVerified ?: false
    // A missing validation block or alternatives list gives an empty list, never null;
    // alternatives carry no names or post box.
    val alternatives = validation?.alternatives?.map {
        AddressDTO(
            id = it.id,
            address1 = it.address1,
            address2 = it.address2,
            stateCode = it.stateCode,
            city = it.city,
            postalCode = it.postalCode,
            countryCode = it.countryCode
        )
    }.orEmpty()
    return AddressDTO(
        id = this.id,
        firstName = this.firstName,
        lastName = this.lastName,
        address1 = this.address1,
        address2 = this.address2,
        postBox = this.postBox,
        stateCode = this.stateCode,
        city = this.city,
        postalCode = this.postalCode,
        countryCode = "US",
        isVerified = verified,
        alternativeAddresses = alternatives
    )
}

// AssetDetails fragment
internal fun AssetDetails.toAssetDTO(): AssetDTO? {
    return runCatching {
        // requireNotNull only checks the values, so the later !! are still needed to pass non-null
        // types.
        requireNotNull(this.assetName)
        requireNotNull(this.recipeCode)
        AssetDTO(
            assetName = this.assetName!!,
            recipeCode = this.recipeCode!!,
            viewType = this.viewType,
        )
    }.onFailure {
        Timber.e(it, "AssetDetail.toAssetDTO:$this")
        // Missing assetName or recipeCode yields null; other exceptions are rethrown after
        // logging.
        if (it !is IllegalArgumentException) throw it
    }.getOrNull()
}

internal fun OIS_AssetDetails.toAssetDTO(): AssetDTO? {
    return runCatching {
        requireNotNull(this.assetName)
        requireNotNull(this.recipeCode)
        AssetDTO(
            assetName = this.assetName!!,
            recipeCode = this.recipeCode!!,
            viewType = this.viewType,
        )
    }.onFailure {
        Timber.e(it, "AssetDetail.toAssetDTO:$this")
        if (it !is IllegalArgumentException) throw it
    }.getOrNull()
}

// ColorVariation fragment
@Throws(IllegalStateException::class)
internal fun ColorVariation.toColor(
    assets: List<AssetDTO>,
    video360Url: String? = null,
): VariantCategory.Color? {
    return runCatching {
        // A null or blank colour code fails the require, so the whole mapping returns null instead
        // of a Color.
        requireNotNull(this.color.takeUnless { it.isNullOrBlank() })
        // A team of exactly "N/A" (case-sensitive) counts as no team, so the name falls back to
        // colorway and then to an empty string.
        val team = this.team?.takeIf { !it.equals("N/A", ignoreCase = false) }
        val castTeam = team ?: this.colorway ?: ""
        val castHex: String? = this.hex?.toString()
        val castHexRaw = castHex.run {
            val result = if (this != null && this.startsWith("#")) {
                this
            } else {
                "#$this"
            }
            // Color.parseColor throws IllegalArgumentException on a bad hex, so an unparsable
            // primary colour makes the mapping return null; a null hex becomes "#null" and fails
            // the same way.
            Color.parseColor(result)
            result
        }

        val color = this.color.orEmpty()
        val castIsOrderable: Boolean = this.isOrderable ?: false

        val castSecondaryHex: String? = this.secondaryHex?.toString()
        // An unparsable secondary colour is dropped instead of failing the whole mapping
        val castSecondaryHexRaw = castSecondaryHex.run {
            val result = if (this != null && this.startsWith("#")) {
                this
            } else {
                "#$this"
            }

            try {
                Color.parseColor(result)
            } catch (e: IllegalArgumentException) {
                Timber.v("ColorVariation.toColor: ${this@toColor}")
                return@run null
            }
            result
        }

        VariantCategory.Color(
            code = color,
            displayName = castTeam,
            isOrderable = castIsOrderable,
            hex = castHexRaw,
            secondaryHex = castSecondaryHexRaw,
            assets = assets,
            video360Url = video360Url
        )
    }.onFailure {
        Timber.e(it, "ColorVariation.toColor: $this")
        // Only IllegalArgumentException, from require or parseColor, is turned into null; any
        // other failure is logged and rethrown to the caller.
        if (it !is IllegalArgumentException) throw it
    }.onSuccess {
        Timber.d("ColorVariation.toColor: $it")
    }.getOrNull()
}

// PricesRollup fragment
internal fun PricesRollup.toProductPricesDTO(currency: String?): ProductPricesDTO {
    // Missing list or sale bounds become 0.0, so a product without sale prices reports a 0.0 to
    // 0.0 sale range.
    val list =
        ProductListPricesDTO(listMin = this.list?.min ?: 0.0, listMax = this.list?.max ?: 0.0)
    val sale =
        ProductSalePricesDTO(saleMin = this.sale?.min ?: 0.0, saleMax = this.sale?.max ?: 0.0)
    return ProductPricesDTO(
        currency = currency,
        listPrices = list,
        salePrices = sale
    )
}

// RmaRefundItem fragment
internal fun RmaRefundItem.toReturnProduct(): ReturnProductDTO? {
    return runCatching {
        requireNotNull(this.product.sku)
        requireNotNull(this.product.size)
        requireNotNull(this.product.color?.colorway)
        // A zero or negative line total drops the item, as do a missing sku, size or colorway;
        // every failure in this block becomes null without logging.
        require(this.itemTotal > 0)
        ReturnProductDTO(
            asset = this.product.assets.images
                .firstOrNull()
                ?.fragments
                ?.oIS_AssetDetails
                ?.toAssetDTO(),
            sku = this.product.sku,
            name = this.product.copy.name,
            sizeName = this.product.size.size,
            colorName = this.product.color?.colorway,
            price = this.price ?: 0.0,
            tax = this.tax ?: 0.0,
            itemTotal = this.itemTotal,
            itemDiscount = this.itemDiscount ?: 0.0
        )
    }.getOrNull()
}

internal fun ShippingMethod.toShippingMethodDTO() = ShippingMethodDTO(
    id = this.id,
    name = this.name,
    description = this.description,
    price = this.price,
    deliveryPromise = estimatedArrivalDays?.let {
        // A missing bound in an existing estimate becomes 0 days, while a missing estimate stays
        // null.
        BasketShippingMethodDeliveryPromiseDTO(
            min = it.min ?: 0,
            max = it.max ?: 0,
        )
    },
    estimatedArrival = estimatedArrivalDate?.let {
        // Date bounds are passed on as their string form, and a missing bound stays null.
        BasketShippingMethodEstimatedArrivalDTO(
            minUtcStr = it.min?.toString(),
            maxUtcStr = it.max?.toString()
        )
    }
)

// PageInfo fragment
internal fun PageInfo.toPageInfoDTO(): PageInfoDTO = PageInfoDTO(
    startCursor = this.startCursor?.toString() ?: "",
    endCursor = this.endCursor?.toString() ?: "",
    hasPreviousPage = this.hasPreviousPage,
    hasNextPage = this.hasNextPage
)

internal fun OIS_PageInfo.toPageInfoDTO(): PageInfoDTO = PageInfoDTO(
    startCursor = this.startCursor?.toString() ?: "",
    endCursor = this.endCursor?.toString() ?: "",
    hasPreviousPage = this.hasPreviousPage,
    hasNextPage = this.hasNextPage
)

internal fun RmaTotals.toAmounts(): AmountsDTO? {
    // Positions one and four are fixed at 0.0; the other three take subtotal, total and tax in
    // that order.
    val amounts = AmountsDTO(0.0, subtotal, total, 0.0, tax)
    // A zero total yields no amounts
    return amounts.takeIf { total != 0.0 }
}

// VariationPrice fragment
internal fun VariationPrice.toProductPricesDTO(currency: String?): ProductPricesDTO =
    ProductPricesDTO(
        currency = currency,
        listPrices =
        ProductListPricesDTO(
            listMin = this.list ?: 0.0,
            listMax = this.list ?: 0.0
        ),
        salePrices =
        ProductSalePricesDTO(
            saleMin = this.sale ?: 0.0,
            saleMax = this.sale ?: 0.0
        )
    )
