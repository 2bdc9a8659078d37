package com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class StandaloneWebViewClientCalledPayload(
    private val method: String,
    private val url: String?,
    private val error: String?,
    private val extraParams: String? = null
) : AnalyticsPayload {
    override val type = "standaloneWebView"

    /**
     * Method is always present; the other three may be null, and extraParams defaults to null when
     * callers omit it.
     */
    override fun toPayloadMap(): Map<String, String?> =
        mutableMapOf(
            "method" to method,
            "url" to url,
            "error" to error,
            "extraParams" to extraParams
        )
}
