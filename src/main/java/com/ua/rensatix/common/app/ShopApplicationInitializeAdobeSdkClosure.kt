package com.ua.rensatix.common.app

import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.MobileCore
import timber.log.Timber

/**
 * An [AdobeCallbackWithError] for handling the result of starting MobileCore
 *
 * @property idValues A [Pair] whose first value is passed to [MobileCore.configureWithAppID] and whose second value is set as "target.propertyToken"
 */
class ShopApplicationInitializeAdobeSdkClosure internal constructor(private val idValues: Pair<String, String>) : AdobeCallbackWithError<Any> {
    override fun call(result: Any?) {
        Timber.d("ShopApplication.MobileCore.start: $result")
        // This runs only after MobileCore has started successfully, so the ID and the property
        // token are never set if the start fails.
        MobileCore.configureWithAppID(idValues.first)
        MobileCore.updateConfiguration(mapOf("target.propertyToken" to idValues.second))
    }

    override fun fail(error: AdobeError?) {
        // A null error still gives a message, because the error codes in the text are then printed
        // as null.
        Timber.e(ShopApplicationMobileCoreStartError(error))
    }
}
