package com.ua.rensatix.firebase

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

/**
 * Messages go into the Crashlytics log buffer and only appear when attached to a later crash or
 * non-fatal report.
 */
object CrashlyticsLogger {

  fun log(message: String) {
    Firebase.crashlytics.log(message)
  }
}
