package app.search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name differs from the Kotlin class path, so renaming or moving this class leaves the
 * serialized type name unchanged. Every field has a default, so missing JSON keys deserialize to
 * zero, null, false or empty collections.
 */
@Serializable
@SerialName("com.ua.ralmeno.dto.ResultMetaDataDto")
data class ResultMetaData(
    val listPriceLow: Double = 0.0,
    val salePriceLow: Double = 0.0,
    val salePriceHigh: Double = 0.0,
    val priceCurrency: String? = null,
    val listPriceHigh: Double = 0.0,
    val hexColor: String? = null,
    val secondaryHexColor: String? = null,
    val badge: String? = null,
    val badgeImage: String? = null,
    val upperLeftFlameIcon: String? = null,
    val promotions: List<PromotionsDto> = emptyList(),
    val isLoyaltyExclusive: Boolean = false,

    val colorWay: String? = null,
    val orderable: Boolean? = null,
    val hideColorWay: Boolean? = null,
    val colorWayId: ColorDataDto? = null,
    val imageRecipe: String? = null,
    val imageViewType: String? = null,
    val imageFileName: String? = null,
    val giftCardType: String? = null,
    val groupPricing: Map<String, ProductGroupPricesDto> = emptyMap()
)
