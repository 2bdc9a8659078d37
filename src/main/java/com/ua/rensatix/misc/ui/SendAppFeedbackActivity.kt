package com.ua.rensatix.misc.ui

import android.os.Bundle
import android.webkit.WebView

import com.adobe.marketing.mobile.MobileCore
import com.qualtrics.digital.IQualtricsCallback
import com.qualtrics.digital.IQualtricsInitializationCallback
import com.qualtrics.digital.InitializationResult
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import com.ua.rensatix.common.ui.view.WebViewActivity

class SendAppFeedbackActivity : WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The survey loads only after initialization and targeting both pass. Until then the web
        // view has no page, since getUrl returns null.
        Qualtrics.instance()
                .initialize(
                        "YOUR_QUALTRICS_BRAND_ID",
                        "YOUR_QUALTRICS_PROJECT_ID",
                        "YOUR_QUALTRICS_INTERCEPT_ID", this, QualtricsInitializationCallback(binding!!.webview))
    }

    private class QualtricsInitializationCallback(private val webView: WebView) : IQualtricsInitializationCallback {
        override fun run(initializationResult: InitializationResult) {
            if (initializationResult.passed()) {
                Qualtrics.instance().registerViewVisit(SendAppFeedbackActivity::class.java.simpleName)
                Qualtrics.instance().evaluateTargetingLogic(QualtricsResultCallback(webView))
            }
        }
    }

    private class QualtricsResultCallback(private val webView: WebView) : IQualtricsCallback {
        override fun run(targetingResult: TargetingResult) {
            // An empty survey URL is skipped even when targeting passed, so the view is never
            // pointed at a blank address.
            if (targetingResult.passed() && targetingResult.surveyUrl.isNotEmpty()) {
                webView.loadUrl(targetingResult.surveyUrl)
            }
        }
    }

    override fun getToolbarTitle(): String {
        return ""
    }

    override fun getUrl(): String? {
        return null
    }

    /**
     * The MobileCore call runs before super.onPause; in onResume it runs after super.onResume,
     * which gives a mirrored order.
     */
    override fun onPause() {
        MobileCore.lifecyclePause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
    }
}
