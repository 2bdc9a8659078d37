package com.okta.authfoundation

import android.content.Context
import com.okta.authfoundation.client.ApplicationContextHolder

/**
 * AuthFoundation contains the base functionality of the Android AuthFoundation SDK.
 */
object AuthFoundation {
    /**
     * Stores the context in ApplicationContextHolder for later SDK use.
     */
    fun initializeAndroidContext(context: Context) {
        ApplicationContextHolder.setApplicationContext(context)
    }
}
