package com.selviren.mobile.sdk.core.io.configuration.model.sdk

import com.google.gson.annotations.SerializedName

/**
 * Object that defines target versions for overrides. `gte` will be used to handle
 * versions which are greater than or equal to the one supplied. `lte` and `eq`
 * have the same semantics.
 *
 * @property app [VersionRange] object describing the app version restrictions
 * @property os [VersionRange] object describing the os version restrictions
 * @property sdk [VersionRange] object describing the sdk version restriction
 */

internal data class VersionItem(
    @SerializedName("app")
    val app: VersionRange?,
    @SerializedName("os")
    val os: VersionRange?,
    @SerializedName("sdk")
    val sdk: VersionRange?
)
