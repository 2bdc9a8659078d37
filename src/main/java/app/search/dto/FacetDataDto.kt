package app.search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name stays fixed even if this class is renamed or moved.
 */
@Serializable
@SerialName("com.ua.ralmeno.dto.FacetDataDto")
data class FacetDataDto(
    val uaId: String? = null,
    val uaDisplayName: String? = null,
    val categoryOverrides: Map<String, String> = emptyMap(),
)
