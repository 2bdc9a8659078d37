package com.selviren.mobile.sdk.core.postpurchase

import com.selviren.mobile.sdk.core.communication.WebViewMessage

internal class PostPurchaseWebViewMessage {

    companion object {
        /**
         * Helper function to create a post-purchase message.
         * @param action The PostPurchaseAction enum value.
         * @param payload The payload map for the message.
         */
        private fun createMessage(
            action: PostPurchaseAction,
            payload: Map<String, String>
        ): WebViewMessage {
            // The enum constant's name becomes the action string, so renaming a PostPurchaseAction
            // constant changes what the web side receives. Every call gets a fresh message id.
            return WebViewMessage(
                action.name,
                "Native",
                "KlarnaPostPurchaseWrapper",
                WebViewMessage.newMessageId(),
                payload
            )
        }

        fun createInitializeMessage(
            locale: String,
            purchaseCountry: String,
            design: String?
        ): WebViewMessage {
            // Required values are added without checks, so an empty locale is still sent as an
            // empty string.
            val payload = mutableMapOf<String, String>(
                "locale" to locale,
                "purchaseCountry" to purchaseCountry,
            )
            // A null or blank design leaves the key out entirely. For example, design = " " yields
            // only locale and purchaseCountry.
            if (!design.isNullOrBlank()) payload["design"] = design

            return createMessage(PostPurchaseAction.PostPurchaseInitialize, payload)
        }

        fun createAuthorizationRequestMessage(
            clientId: String,
            scope: String,
            redirectUri: String,
            locale: String?,
            state: String?,
            loginHint: String?,
            responseType: String?
        ): WebViewMessage {
            val payload = mutableMapOf<String, String>(
                "clientId" to clientId,
                "scope" to scope,
                "redirectUri" to redirectUri
            )
            // Optional fields are added only when non-blank. Otherwise their keys are absent, not
            // empty.
            if (!locale.isNullOrBlank()) payload["locale"] = locale
            if (!state.isNullOrBlank()) payload["state"] = state
            if (!loginHint.isNullOrBlank()) payload["loginHint"] = loginHint
            if (!responseType.isNullOrBlank()) payload["responseType"] = responseType

            return createMessage(PostPurchaseAction.PostPurchaseAuthorizationRequest, payload)
        }

        fun createRenderOperationMessage(
            operationToken: String,
            locale: String?,
            redirectUri: String?
        ): WebViewMessage {
            // operationToken is the only key that is always present.
            val payload = mutableMapOf<String, String>(
                "operationToken" to operationToken,
            )
            if (!locale.isNullOrBlank()) payload["locale"] = locale
            if (!redirectUri.isNullOrBlank()) payload["redirectUri"] = redirectUri

            return createMessage(PostPurchaseAction.PostPurchaseRenderOperation, payload)
        }
    }
}
