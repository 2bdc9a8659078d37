package com.selviren.mobile.sdk.core.webview

/**
 * Every field has a default, so a value can be built with no arguments; a missing bridge version
 * stays null.
 */
internal class BridgeData(
    val bridgeVersion: String? = null,
    val endpoints: Endpoints = Endpoints()
)
