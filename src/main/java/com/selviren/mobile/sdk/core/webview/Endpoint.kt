package com.selviren.mobile.sdk.core.webview

/**
 * Both URLs default to null; callers must handle either being absent.
 */
internal class Endpoint(
    val staging: String? = null,
    val production: String? = null
)
