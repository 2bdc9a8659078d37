package com.ua.solsavo

import android.content.Context
import android.content.SharedPreferences

/**
 * Manages the SharedPreferences file for CoreMediaCms.
 */
object CoreMediaPreferences {

    /**
     * [SharedPreferences] for storing CoreMedia specific information.
     */
    internal var preferences: SharedPreferences? = null

    /**
     * Initializes all the permanent required components.
     * */
    fun initialize(context: Context) {
        // Only the first call takes effect. The check sits outside the lock, so two first calls
        // can both assign, but each assigns the same preferences file.
        if (preferences == null) {
            synchronized(this) {
                preferences = context.applicationContext.getSharedPreferences(
                    "com.ua.solsavo",
                    Context.MODE_PRIVATE,
                )
            }
        }
    }
}
