// Stand-in for the Datadog Android SDK's tracking consent (not served on Maven Central).
package com.datadog.android.privacy

enum class TrackingConsent { GRANTED, NOT_GRANTED, PENDING }
