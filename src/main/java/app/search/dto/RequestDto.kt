package app.search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to defaults: page and page size become 0, filters an empty map, and the
 * optional expressions null.
 */
@Serializable
data class RequestDto(
    @SerialName("page")
    val page: Int = 0,
    @SerialName("num_results_per_page")
    val productsPerPage: Int = 0,
    @SerialName("filters")
    val filters: Map<String, List<String>> = mapOf(),
    @SerialName("pre_filter_expression")
    val preFilterExpression: PreFilterDto? = null,
    @SerialName("browse_filter_value")
    val browseFilter: String? = null
) {
    companion object
}
