package com.ua.rensatix.firebase

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ua.rensatix.common.datadog.InstallDeviceIdProvider

object FirebaseAnalyticWrapper {

  /**
   * Runs once, on first access to the object, so these user properties are set before the first
   * event is logged.
   */
  init {
    val analytics = Firebase.analytics
    analytics.setDefaultEventParameters(Bundle())
    analytics.setUserProperty("Git SHA", "8f3d2d8")
    analytics.setUserProperty("Build Time", "8f3d2d8")
    analytics.setUserProperty("Branch", "")
    analytics.setUserProperty("deviceID", InstallDeviceIdProvider.deviceId)
  }

  fun logEvent(name: String, param: Bundle) {
    Firebase.analytics.logEvent(name, param)
  }
}
