// Stand-in for a model of the Constructor.io client (not served; the rest of its models are in src/main/java):
// one sort option (read by the in-tree FilterSortOptionJsonAdapter).
package io.constructor.data.model.common

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FilterSortOption(
    val displayName: String,
    val sortBy: String,
    val sortOrder: String,
    val status: String,
) : Serializable
