package com.selviren.mobile.sdk.core.io.configuration.model.sdk

import com.google.gson.annotations.SerializedName
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.EndPoints

/**
 * Defines analytics properties override
 *
 * @property analytics Object describing the overrides to be applied
 */

internal data class OverrideProperty(
    @SerializedName("analytics")
    val analytics: EndPoints?
)
