package com.ua.velsania.model.common

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Each excluded list is nullable despite its empty default, so callers still need a null check.
 */
data class Version(
    @SerializedName("update_date")
    val updateDate: Date,
    @SerializedName("excluded_platforms")
    val excludedPlatforms: List<String>? = emptyList(),
    @SerializedName("excluded_devices")
    val excludedDevices: List<String>? = emptyList(),
    @SerializedName("min_version")
    val minVersion: String?,
    @SerializedName("preferred_version")
    val preferredVersion: String?,
    @SerializedName("preferred_messages")
    val preferredMessages: Messages?
)
