package app.search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys missing from the payload decode to null, an empty string or
 * an empty list.
 */
@Serializable
data class PromotionsDto(
    @SerialName("id")
    val id: String? = null,
    @SerialName("rank")
    val rank: Double? = null,
    @SerialName("callOut")
    val callOut: String = "",
    @SerialName("startDate")
    val startDate: String? = null,
    @SerialName("customerGroups")
    val customerGroups: List<String> = listOf()
) {
    companion object
}
