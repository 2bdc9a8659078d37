// Stand-in for a model of the Constructor.io client (not served; the rest of its models are in src/main/java):
// the redirect that a search term may give instead of results.
package io.constructor.data.model.search

import com.squareup.moshi.Json
import io.constructor.data.model.common.RestrictMap
import java.io.Serializable

data class Redirect(@Json(name = "data") val data: RestrictMap? = null) : Serializable
