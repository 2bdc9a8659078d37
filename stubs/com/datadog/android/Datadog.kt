// Stand-in for the Datadog Android SDK (not served on Maven Central): a monitoring service, so a plain
// stand-in that keeps what it is given and sends nothing. This file: the SDK's entry point.
package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent

object Datadog {
    @JvmStatic
    var configuration: Configuration? = null
        private set

    @JvmStatic
    var trackingConsent: TrackingConsent = TrackingConsent.PENDING
        private set

    @JvmStatic
    fun initialize(context: Context, configuration: Configuration, trackingConsent: TrackingConsent) {
        this.configuration = configuration
        this.trackingConsent = trackingConsent
    }

    @JvmStatic
    fun isInitialized(): Boolean = configuration != null
}
