package com.selviren.mobile.sdk.core.io.configuration.model.sdk

import com.google.gson.annotations.SerializedName

/**
 * Object or array of objects containing configuration overrides for Analytics.
 * If the `packageName` tag is `com.selviren.mobile.sample` then the configuration data for analytics would be:
 *
 *
 *
 *     {
 *         "packageName": "com.selviren.mobile.sample",
 *         "os": "Android",
 *         "versions": {
 *             "app": {
 *                 "gte": "12.8.0"
 *             },
 *             "os": {
 *                 "gte": 1500.130622
 *             }
 *         },
 *         "override": {
 *             "analytics": {
 *                 "test-endpoint-url": {
 *                     "url": "...",
 *                     "path": "/5.0/analytics"
 *                 },
 *                 "prod-endpoint-url": {
 *                     "url": "...",
 *                     "path": "/5.0/analytics"
 *                 },
 *                 "level": "off"
 *             }
 *         }
 *     }
 *
 *
 * @property packageName Application package identifier
 * @property versions [VersionItem] object describing which versions the override should be applied for
 * @property override Object describing the overrides to be applied
 */

internal data class OverrideConfig(
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("os")
    val os: String,
    @SerializedName("versions")
    val versions: VersionItem?,
    @SerializedName("override")
    val override: OverrideProperty
)
