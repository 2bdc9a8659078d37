package com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints

import com.google.gson.annotations.SerializedName
import com.selviren.mobile.sdk.core.io.configuration.model.config.LogLevel

/**
 * Represents a JSON object for endpoints and their details
 *
 * @property level Log level (off, error, info, all).
 *
 *
 *  {
 *      "test-endpoint-url": {
 *          "url": "...",
 *           "path": "/5.0/analytics"
 *      },
 *      "prod-endpoint-url": {
 *          "url": "...",
 *           "path": "/5.0/analytics"
 *      },
 *      "level": "off"
 *  }
 */

internal data class EndPoints(
    @SerializedName("test-endpoint-url")
    val testEndpointUrl: EndPointUrl?,
    @SerializedName("prod-endpoint-url")
    val prodEndPointUrl: EndPointUrl?,
    @SerializedName("level")
    val level: LogLevel?
)
