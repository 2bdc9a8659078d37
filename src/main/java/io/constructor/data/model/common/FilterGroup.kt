package io.constructor.data.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Represents a filter group.
 *
 * @property children an optional list of children filter groups
 * @property parents an optional list of parent filter groups
 * @property count an optional count for the filter group
 * @property displayName a human-readable name
 * @property groupId a unique string identifier
 * @property data optional additional data of the filter group
 *
 * @constructor Creates an object of [FilterGroup]
 */
@JsonClass(generateAdapter = true)
data class FilterGroup(
    @Json(name = "children") val children: List<FilterGroup>?,
    @Json(name = "parents") val parents: List<FilterGroup>?,
    @Json(name = "count") val count: Int?,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "group_id") val groupId: String,
    @Json(name = "data") val data: RestrictMap?
) : Serializable
