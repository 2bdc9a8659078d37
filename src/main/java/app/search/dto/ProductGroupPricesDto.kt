package app.search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent bounds decode as 0.0, same as a real zero price.
 */
@Serializable
@SerialName("com.ua.ralmeno.dto.ProductGroupPricesDTO")
data class ProductGroupPricesDto(
    val min: Double = 0.0,
    val max: Double = 0.0
) {
    override fun toString(): String {
        return "ProductGroupPricesDTO(min=$min, max=$max)"
    }
}
