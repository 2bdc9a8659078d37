// Stand-in for a model of the Constructor.io client (not served; the rest of its models are in src/main/java):
// one option of a facet (read by the in-tree FilterFacetOptionJsonAdapter).
package io.constructor.data.model.common

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FilterFacetOption(
    val count: Int,
    val displayName: String?,
    val status: String?,
    val value: String?,
    val data: RestrictMap?,
) : Serializable
