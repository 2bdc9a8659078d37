// Stand-in for a model of the Constructor.io client (not served; the rest of its models are in src/main/java):
// one result: its name, its data and the variations grouped as the request's variations map asked.
package io.constructor.data.model.common

import com.squareup.moshi.Json
import java.io.Serializable

data class Result(
    @Json(name = "value") val value: String,
    @Json(name = "data") val data: ResultData = ResultData(),
    @Json(name = "variations_map") val variationsMap: Any? = null,
) : Serializable

data class ResultData(
    @Json(name = "id") val id: String? = null,
    @Json(name = "metadata") val metadata: RestrictMap? = null,
) : Serializable
