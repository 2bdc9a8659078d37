// Stand-in for the Adobe Experience Platform Mobile SDK's MobileCore (not served on Maven Central):
// the members the app's start calls. It keeps the application, the app id and the configuration it is
// given, and reports a successful start; it sends nothing anywhere.
package com.adobe.marketing.mobile

import android.app.Application

object MobileCore {
    @JvmStatic
    var application: Application? = null
        private set

    /** The app id given by [c] (configure with app id). */
    @JvmStatic
    var appId: String? = null
        private set

    /** The configuration merged in by [q] (update configuration). */
    @JvmStatic
    val configuration: MutableMap<String, Any?> = mutableMapOf()

    @JvmStatic
    var lifecycleRunning = false
        private set

    @JvmStatic
    fun setApplication(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun start(callback: AdobeCallback<Any>) {
        if (application == null) {
            (callback as? AdobeCallbackWithError<Any>)?.fail(AdobeError.UNEXPECTED_ERROR)
        } else {
            callback.call(null)
        }
    }

    @JvmStatic
    fun c(appId: String) {
        this.appId = appId
    }

    @JvmStatic
    fun q(configuration: Map<String, Any?>) {
        this.configuration.putAll(configuration)
    }

    @JvmStatic
    fun lifecycleStart(additionalContextData: Map<String, String>?) {
        lifecycleRunning = true
    }

    @JvmStatic
    fun lifecyclePause() {
        lifecycleRunning = false
    }
}
