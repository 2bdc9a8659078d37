// Stand-in for the Okta auth-foundation 2.x SDK: keeps the application context that
// AuthFoundation.initializeAndroidContext hands in.
package com.okta.authfoundation.client

import android.content.Context

object ApplicationContextHolder {
    @Volatile
    var appContext: Context? = null
        private set

    fun setApplicationContext(context: Context) {
        appContext = context.applicationContext
    }
}
