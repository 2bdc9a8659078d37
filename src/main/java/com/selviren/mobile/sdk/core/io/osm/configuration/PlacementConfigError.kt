package com.selviren.mobile.sdk.core.io.osm.configuration

import com.google.gson.annotations.SerializedName

/** Model object for format of Placement configuration error. */
internal data class PlacementConfigError(
    @SerializedName("error_code")
    val errorCode: String?,
    @SerializedName("error_message")
    val errorMessage: String?
)
