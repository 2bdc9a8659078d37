// Stand-in for a model of the Constructor.io client (not served; the rest of its models are in src/main/java):
// a search answer (read by the in-tree SearchResponseJsonAdapter).
package io.constructor.data.model.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponse(
    val response: SearchResponseInner?,
    val request: Map<String, Any?>?,
    val resultId: String?,
    val rawData: String?,
)
