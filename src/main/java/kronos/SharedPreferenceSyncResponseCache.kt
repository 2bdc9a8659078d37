/*
 * Each property reads or writes one long preference; a value that was never stored reads as 0.
 */
package kronos

import android.content.SharedPreferences

/**
 * Keeps the last NTP sync result in SharedPreferences, so the offset survives a restart.
 */
internal class SharedPreferenceSyncResponseCache(private val preferences: SharedPreferences) : SyncResponseCache {
    /**
     * Writes use apply: the new value reads back at once, and the disk write follows in the
     * background.
     */
    override var cachedTicksDelta: Long
        get() = preferences.getLong(KEY_TICKS_DELTA, 0L)
        set(value) = preferences.edit().putLong(KEY_TICKS_DELTA, value).apply()
    override var cachedResponseTimeMs: Long
        get() = preferences.getLong(KEY_RESPONSE_TIME, 0L)
        set(value) = preferences.edit().putLong(KEY_RESPONSE_TIME, value).apply()
    override var cachedTimeMs: Long
        get() = preferences.getLong(KEY_TIME, 0L)
        set(value) = preferences.edit().putLong(KEY_TIME, value).apply()

    /**
     * Removes just these three keys in one edit, leaving other preferences in the file alone.
     */
    override fun clear() = preferences.edit().remove(KEY_TICKS_DELTA).remove(KEY_RESPONSE_TIME).remove(KEY_TIME).apply()

    private companion object {
        // These are the stored key names; renaming one makes the cache read 0 for it.
        const val KEY_TICKS_DELTA = "cachedTicksDelta"
        const val KEY_RESPONSE_TIME = "cachedResponseTimeMs"
        const val KEY_TIME = "cachedTimeMs"
    }
}
