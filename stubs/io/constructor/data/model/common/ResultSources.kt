// Stand-in for a model of the Constructor.io client (not served; the rest of its models are in src/main/java):
// how many results each matching method found.
package io.constructor.data.model.common

import com.squareup.moshi.Json
import java.io.Serializable

data class ResultSources(@Json(name = "token_match") val tokenMatch: RestrictMap? = null) : Serializable
