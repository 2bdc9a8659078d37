// Stand-in for the Salesforce Marketing Cloud SDK entry point (not served on Maven Central): the members
// the app's start calls. One SDK object a process, ready at once; its push module holds the device's
// registration (what the app sets on it stays there for the app to read back), and nothing is sent.
package com.salesforce.marketingcloud.sfmcsdk

import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.registration.RegistrationManager

class SFMCSdk private constructor() {
    private val push = PushModuleInterface(MarketingCloudSdk.getInstance()!!.registrationManager)

    /** Hands the push module to [listener]. */
    fun mp(listener: PushModuleReadyListener) = listener.ready(push)

    companion object {
        private val sdk = SFMCSdk()

        @JvmStatic
        fun requestSdk(listener: SFMCSdkReadyListener) = listener.ready(sdk)
    }
}

fun interface SFMCSdkReadyListener {
    fun ready(sdk: SFMCSdk)
}

fun interface PushModuleReadyListener {
    fun ready(push: PushModuleInterface)
}

class PushModuleInterface(val registrationManager: RegistrationManager)
