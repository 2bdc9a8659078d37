// Stand-in for the Adobe Mobile SDK's Identity extension (not served on Maven Central): the experience
// cloud id is made once a process (a random id, as the service would hand out for a new device).
package com.adobe.marketing.mobile

import java.util.UUID

object Identity {
    private val experienceCloudId: String by lazy { UUID.randomUUID().toString().replace("-", "") }

    @JvmStatic
    fun getExperienceCloudId(callback: AdobeCallback<String>) {
        if (MobileCore.application == null) {
            (callback as? AdobeCallbackWithError<String>)?.fail(AdobeError.UNEXPECTED_ERROR)
        } else {
            callback.call(experienceCloudId)
        }
    }
}
