package com.ua.velsania.model.common

import com.google.gson.annotations.SerializedName

/**
 * A missing "objects" array or "total_count" in the JSON falls back to an empty list and zero.
 */
data class Modules(
    val objects: List<Object> = listOf(),
    @SerializedName("total_count")
    val totalCount: Long = 0
)
