// Stand-in for the Adobe Experience Platform Mobile SDK's MobileCore (not served on Maven Central):
// the members the app's start calls. It keeps the application, the app id and the configuration it is
// given and the actions and states tracked, and reports a successful start; it sends nothing anywhere.
package com.adobe.marketing.mobile

import android.app.Application

object MobileCore {
    @JvmStatic
    var application: Application? = null
        private set

    /** The app id given by [configureWithAppID]. */
    @JvmStatic
    var appId: String? = null
        private set

    /** The configuration merged in by [updateConfiguration]. */
    @JvmStatic
    val configuration: MutableMap<String, Any?> = mutableMapOf()

    /** Each tracked action or state with its context data, oldest first. */
    @JvmStatic
    val tracked: MutableList<Pair<String, Map<String, String>?>> = mutableListOf()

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
    fun configureWithAppID(appId: String) {
        this.appId = appId
    }

    @JvmStatic
    fun updateConfiguration(configuration: Map<String, Any?>) {
        this.configuration.putAll(configuration)
    }

    @JvmStatic
    fun trackAction(action: String, contextData: Map<String, String>?) {
        tracked += action to contextData
    }

    @JvmStatic
    fun trackState(state: String, contextData: Map<String, String>?) {
        tracked += state to contextData
    }

    /**
     * additionalContextData is ignored here; the SDK adds it to the lifecycle data it reports.
     */
    @JvmStatic
    fun lifecycleStart(additionalContextData: Map<String, String>?) {
        lifecycleRunning = true
    }

    @JvmStatic
    fun lifecyclePause() {
        lifecycleRunning = false
    }
}
