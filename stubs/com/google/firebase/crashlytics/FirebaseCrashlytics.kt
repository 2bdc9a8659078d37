// Stand-in for Firebase Crashlytics (a crash-report service that uploads to Google's servers, not
// reachable here): the members the app calls. Log lines, keys, the user id and recorded exceptions
// are kept in memory; sending unsent reports clears the recorded exceptions.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    val logs = mutableListOf<String>()
    val customKeys = mutableMapOf<String, Any>()
    val exceptions = mutableListOf<Throwable>()
    var userId: String? = null
        private set

    fun log(message: String) {
        logs += message
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun setCustomKey(key: String, value: Boolean) {
        customKeys[key] = value
    }

    fun setCustomKey(key: String, value: Int) {
        customKeys[key] = value
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun recordException(throwable: Throwable) {
        exceptions += throwable
    }

    fun sendUnsentReports() = exceptions.clear()

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
