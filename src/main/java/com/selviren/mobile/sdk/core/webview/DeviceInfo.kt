package com.selviren.mobile.sdk.core.webview

/**
 * Both fields default to null, so an absent staging or production value is represented as null.
 */
internal class DeviceInfo(
    val staging: String? = null,
    val production: String? = null
)
