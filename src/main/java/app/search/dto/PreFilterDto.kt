package app.search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list is written under the key "or". When the key is absent, decoding gives an empty list.
 */
@Serializable
@SerialName("com.ua.ralmeno.dto.PreFilterDto")
data class PreFilterDto(
    @SerialName("or")
    val priceRangeList: List<PriceRangeDto> = emptyList()
)
