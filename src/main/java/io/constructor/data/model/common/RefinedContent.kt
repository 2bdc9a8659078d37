package io.constructor.data.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * With generateAdapter, Moshi finds RefinedContentJsonAdapter by name, so renaming either class
 * breaks the lookup.
 */
@JsonClass(generateAdapter = true)
data class RefinedContent(
    @Json(name = "data") val data:  RestrictMap?
) : Serializable
