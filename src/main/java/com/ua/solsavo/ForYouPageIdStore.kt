package com.ua.solsavo

import android.content.SharedPreferences
import timber.log.Timber

/**
 * Preferences are captured once, when the singleton is created. If initialize has not run by then,
 * reads return the default ID forever and writes are dropped.
 */
class ForYouPageIdStore private constructor(
    private val preferences: SharedPreferences? = CoreMediaPreferences.preferences,
) : PageIdStore {

    companion object {
        private val defaultInstance: PageIdStore = ForYouPageIdStore()

        fun getInstance(): PageIdStore = defaultInstance
    }

    override var pageId: String
        get() = preferences?.getString(pageIdKey, defaultPageId) ?: defaultPageId
        set(value) {
            // An empty value stores null, which removes the key, so the next read returns the
            // default page ID.
            preferences?.edit()?.putString(pageIdKey, value.ifEmpty { null })?.apply()
        }

    init {
        if (CoreMediaPreferences.preferences == null) {
            Timber.e(
                UninitializedPropertyAccessException(
                    "CoreMediaWrapper.init: " + CoreMediaPreferences.preferences,
                ),
            )
        } else {
            Timber.d("CoreMediaWrapper.init: ")
        }
    }

    /**
     * Declared after init, so these fields are set only after init has run. Init must not touch
     * pageId.
     */
    private val pageIdKey = "forYouExternalId"

    private val defaultPageId = "app:for-you-feed"
}
