// Stand-in for a model of the Constructor.io client (not served; the rest of its models are in src/main/java):
// a facet with its options.
package io.constructor.data.model.common

import com.squareup.moshi.Json
import java.io.Serializable

data class FilterFacet(
    @Json(name = "display_name") val displayName: String,
    @Json(name = "name") val name: String,
    @Json(name = "status") val status: RestrictMap?,
    @Json(name = "min") val min: Double?,
    @Json(name = "max") val max: Double?,
    @Json(name = "options") val options: List<FilterFacetOption>?,
    @Json(name = "type") val type: String,
    @Json(name = "hidden") val hidden: Boolean = false,
    @Json(name = "data") val data: RestrictMap?,
) : Serializable
