package com.ua.velsania.model.common

import com.google.gson.annotations.SerializedName

/**
 * A missing categories list is an empty list rather than null.
 */
data class Tag(
    val title: String? = null,
    val id: Long = 0L,
    val priority: Int? = null,
    @SerializedName("image_href")
    val imageHref: String? = null,
    val categories: List<SFCategory> = emptyList()
)
