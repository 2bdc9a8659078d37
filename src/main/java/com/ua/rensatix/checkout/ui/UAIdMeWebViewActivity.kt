package com.ua.rensatix.checkout.ui

import android.os.Bundle
import android.webkit.CookieManager
import com.adobe.marketing.mobile.MobileCore
import com.ua.rensatix.common.ui.view.WebViewActivity

class UAIdMeWebViewActivity : WebViewActivity() {
    // ---------------------------------------------------
    // Properties
    // ---------------------------------------------------

    private var idMeToolbarTitle: String? = null
    private lateinit var scope: String



    // read on first use, the launching intent is not attached yet at construction time
    private val intentUrl: String? by lazy { intent?.getStringExtra("URL") }

    override fun getToolbarTitle(): String? {
        return idMeToolbarTitle
    }

    override fun getUrl(): String? {
        return this.intentUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the base activity sees that this screen installs its own
        // WebViewClient.
        setDefinesOwnWebClient(true)

        // A missing scope becomes "", which falls through to the generic toolbar title. The title
        // is chosen before super.onCreate, which reads it through getToolbarTitle.
        scope = intent?.getStringExtra("scope") ?: ""
        idMeToolbarTitle = when (scope) {
            "responder" -> {
                "RESPONDER DISCOUNT"
            }
            "military" -> {
                "MILITARY DISCOUNT"
            }
            else -> {
                "ID.Me DISCOUNT"
            }
        }

        super.onCreate(savedInstanceState)

        // The verifying client is installed only when both clientID and redirectURI are present.
        // Otherwise the page loads with whatever client the base provides.
        intent?.getStringExtra("clientID")?.let { clientID ->
            intent?.getStringExtra("redirectURI")?.let { redirectURI ->

                val showProperties = getIntent().getBooleanExtra("returnProperties", true)
                val uaIDME = UAIdMeWebVerify(clientID, redirectURI, scope, this@UAIdMeWebViewActivity, showProperties)
                binding?.let {
                    uaIDME.setLoadingIndicatorView(it.loadingIndicator)
                    it.webview.webViewClient = uaIDME.webViewClient
                }
            }
        }

        // Loading happens after the client is installed, so the first page is already watched for
        // the token.
        loadUrl()
    }

    override fun onDestroy() {
        // The base clears the binding, so the web view is taken first.
        val webView = binding?.webview
        super.onDestroy()
        // Cookies, cache, history and form data are cleared on exit so the verification session
        // does not carry into later web views. The view is destroyed last, after it has been
        // cleared.
        CookieManager.getInstance().removeAllCookies(null)
        webView?.clearCache(true)
        webView?.clearHistory()
        webView?.clearFormData()
        webView?.destroy()
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
    }
}
