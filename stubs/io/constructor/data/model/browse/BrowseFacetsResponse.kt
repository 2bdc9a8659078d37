// Stand-in for a model of the Constructor.io client (not served; the rest of its models are in src/main/java):
// the facets that browsing offers.
package io.constructor.data.model.browse

import com.squareup.moshi.Json
import io.constructor.data.model.common.FilterFacet

data class BrowseFacetsResponse(
    @Json(name = "facets") val facets: List<FilterFacet>?,
    @Json(name = "total_num_results") val totalCount: Int? = null,
)
