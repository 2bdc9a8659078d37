package com.selviren.mobile.sdk.core.io.configuration.model.sdk

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Object that defines ranges for versions.
 *
 * @property lessThanOrEqual Less than or equal to this range.
 * @property equal Versions of this exact range.
 * @property greaterThanOrEqual Greater than or equal to this range.
 */

internal data class VersionRange(
    @SerializedName("eq")
    val equal: ArrayList<String>?,
    @SerializedName("gte")
    val greaterThanOrEqual: String?,
    @SerializedName("lte")
    val lessThanOrEqual: String?
)
