// Stand-in for the Constructor.io client's preferences (not served): the service's API key and port, this
// device's id and the session number that QueryParamInterceptor adds to each request.
package app.preferences

import android.content.Context
import java.util.UUID

class PreferencesHelper(context: Context, val apiKey: String, val port: Int) {
    private val prefs = context.getSharedPreferences("constructor_pref", Context.MODE_PRIVATE)

    val deviceId: String =
        prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }

    fun getSequence(): Int = prefs.getInt("session_id", 1)
}
