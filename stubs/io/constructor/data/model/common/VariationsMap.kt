// Stand-in for a model of the Constructor.io client (not served; the rest of its models are in src/main/java):
// how the service groups and filters a result's variations, sent as one JSON query parameter.
package io.constructor.data.model.common

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VariationsMap(
    val dtype: String,
    val values: Map<String, Map<String, String>>,
    val groupBy: List<Map<String, String>>?,
    val filterBy: String?,
) {
    fun toJson(): String {
        val moshi = Moshi.Builder().build()
        val map = mapOf(
            "dtype" to dtype,
            "values" to values,
            "group_by" to groupBy,
            "filter_by" to filterBy?.let { moshi.adapter(Any::class.java).fromJson(it) },
        ).filterValues { it != null }
        return moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)).toJson(map)
    }
}
