package com.selviren.mobile.sdk.core.payments

import com.selviren.mobile.sdk.core.analytics.extensions.createErrorEvent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.util.platform.encode

internal class PaymentsWebViewMessage {
    internal companion object {
        /**
         * Every payments message shares the same action, sender and receiver and gets a fresh
         * message id, so only the payload differs.
         */
        private fun buildMessage(payload: Map<String, String>) = WebViewMessage(
            "actionToComponent",
            "Native",
            "KlarnaPaymentsWrapper",
            WebViewMessage.newMessageId(),
            payload
        )

        private fun parseSessionData(sdkComponent: SdkComponent?, jsonData: String?): String? {
            var parsedSessionData: String? = null
            jsonData?.let {
                try {
                    // On failure, the stack trace is printed and an analytics error event is sent,
                    // and null is returned as if no data had been passed.
                    parsedSessionData = it.encode()
                } catch (exception: Throwable) {
                    exception.printStackTrace()
                    val event = createErrorEvent(
                        name = "failedToParseSessionData",
                        message = "Failed to parse session data ${exception.message}"
                    )
                    // sdkComponent may be null, so the event goes through the nullable extension
                    // call.
                    sdkComponent.sendAnalyticsEvent(event)
                }
            }
            return parsedSessionData
        }

        fun load(sdkComponent: SdkComponent?, category: String, jsonData: String?): WebViewMessage {
            val parsedData = parseSessionData(sdkComponent, jsonData)
            // A missing or unencodable value is sent as the literal text "null", and the raw JSON
            // is always sent alongside the encoded form.
            return buildMessage(
                mapOf(
                    "actionType" to "load",
                    "paymentMethodCategories" to category,
                    "sessionData" to "${parsedData ?: "null"}",
                    "sessionDataString" to "${jsonData ?: "null"}"
                )
            )
        }

        fun initialize(clientToken: String, returnUrl: String): WebViewMessage {
            return buildMessage(
                mapOf(
                    "actionType" to "initialize",
                    "clientToken" to clientToken,
                    "returnUrl" to returnUrl
                )
            )
        }

        fun authorize(
            sdkComponent: SdkComponent?,
            category: String,
            jsonData: String?,
            autoFinalize: Boolean?
        ): WebViewMessage {
            val parsedData = parseSessionData(sdkComponent, jsonData)
            val payload = mutableMapOf(
                "actionType" to "authorize",
                "paymentMethodCategories" to category,
                "sessionData" to "${parsedData ?: "null"}",
                "sessionDataString" to "${jsonData ?: "null"}"
            )
            // autoFinalize is only added when it is given, so a null value leaves the key out of
            // the payload instead of sending "null".
            autoFinalize?.let {
                payload["autoFinalize"] = it.toString()
            }
            return buildMessage(payload)
        }
    }
}
