package app.auth.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds the shared preferences used for authorization data.
 */
object AuthPreferences {
    /**
     * Null until [initialize] has been called.
     */
    internal var preferences: SharedPreferences? = null
        private set

    fun initialize(context: Context) {
        // Only the first call sets the preferences; later calls with other contexts have no
        // effect.
        if (preferences == null) {
            synchronized(this) {
                // Application context avoids holding an Activity for the process lifetime.
                preferences = context.applicationContext.getSharedPreferences("com.ua.authorization", Context.MODE_PRIVATE)
            }
        }
    }
}
