// Stand-in for Firebase Remote Config (not served; its values come from Google's servers, not
// reachable here): the members the app calls. Values are the defaults the app sets; a fetch finds
// nothing newer, so the defaults stay active.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig internal constructor() {
    private val values = mutableMapOf<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        defaults.forEach { (key, value) -> values[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** Reads a `<defaultsMap>` XML resource of the application's. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as android.content.Context
        val parser = application.resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                org.xmlpull.v1.XmlPullParser.START_TAG -> tag = parser.name
                org.xmlpull.v1.XmlPullParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value" && key != null) values[key] = parser.text
                org.xmlpull.v1.XmlPullParser.END_TAG -> tag = null
            }
        }
        return Tasks.forResult(null)
    }

    /** Nothing newer than the active values: false, as the real call answers then. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = values[key] ?: ""

    fun getLong(key: String): Long = values[key]?.toLongOrNull() ?: 0L

    /**
     * Only "true", in any letter case, gives true here, whereas Remote Config also reads values
     * such as "1", "yes" or "on" as true.
     */
    fun getBoolean(key: String): Boolean = values[key]?.toBoolean() ?: false
}

class FirebaseRemoteConfigSettings internal constructor()
