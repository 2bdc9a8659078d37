package app.search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name is fixed, not the package path; absent fields decode empty.
 */
@Serializable
@SerialName("com.ua.ralmeno.dto.PriceRangeDto")
data class PriceRangeDto (
    val name : String = "",
    val range : List<Double> = emptyList()
)
