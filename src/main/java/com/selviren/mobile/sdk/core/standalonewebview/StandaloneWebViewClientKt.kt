@file:JvmName("StandaloneWebViewClientKt")

package com.selviren.mobile.sdk.core.standalonewebview

import android.webkit.WebView

/**
 * Sets the clients of [client] on this WebView, so that its callbacks are passed on to the merchant's client.
 */
internal fun WebView.bindClients(client: StandaloneWebViewClient) {
    // Both clients come from one instance, so every callback reaches the merchant.
    webViewClient = client.webViewClient
    webChromeClient = client.webChromeClient
}
