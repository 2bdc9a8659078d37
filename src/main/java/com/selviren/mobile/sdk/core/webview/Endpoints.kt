package com.selviren.mobile.sdk.core.webview

/**
 * Each nested group defaults to an empty instance, so these fields are never null.
 */
internal class Endpoints(
    val analytics: Endpoint = Endpoint(),
    val deviceInfo: DeviceInfo = DeviceInfo()
)
