// Stand-in for a model of the Constructor.io client (not served; the rest of its models are in src/main/java):
// a browse answer.
package io.constructor.data.model.browse

import com.squareup.moshi.Json
import io.constructor.data.model.common.FilterFacet
import io.constructor.data.model.common.FilterGroup
import io.constructor.data.model.common.FilterSortOption
import io.constructor.data.model.common.Result

data class BrowseResponse(
    @Json(name = "response") val response: BrowseResponseInner?,
    @Json(name = "request") val request: Map<String, Any?>?,
    @Json(name = "result_id") val resultId: String? = null,
)

data class BrowseResponseInner(
    @Json(name = "facets") val facets: List<FilterFacet>?,
    @Json(name = "groups") val groups: List<FilterGroup>? = null,
    @Json(name = "results") val results: List<Result>?,
    @Json(name = "sort_options") val filterSortOptions: List<FilterSortOption>? = null,
    @Json(name = "total_num_results") val resultCount: Int?,
    @Json(name = "collection") val collection: Collection? = null,
)
