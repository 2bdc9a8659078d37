package com.ua.rensatix.misc.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.adobe.marketing.mobile.MobileCore
import com.qualtrics.digital.IQualtricsInitializationCallback
import com.qualtrics.digital.InitializationResult
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import com.ua.rensatix.common.ui.view.WebViewActivity

/**
 * The base url is null and the title empty, so the page shows only a survey URL that targeting
 * returns.
 */
class QualtricsSurveyActivity : WebViewActivity() {

    /**
     * Runs after initialize. Only when it passed and an instance exists does it record this screen
     * and evaluate targeting, which feeds resultCallback.
     */
    private val initializationCallback = IQualtricsInitializationCallback { result: InitializationResult ->
        if (result.passed() && Qualtrics.instance() != null) {
            Qualtrics.instance().registerViewVisit(QualtricsSurveyActivity::class.java.simpleName)
            Qualtrics.instance().evaluateTargetingLogic { result -> resultCallback(result) }
        }
    }

    // Loads the survey only when targeting passed and a non-empty survey URL was returned
    private val resultCallback = { result: TargetingResult ->
        if (result.passed()) result.surveyUrl.let {
            val url = it.takeIf {
                it.isNotEmpty()
            }

            url?.let {
                binding?.webview?.loadUrl(url)
            }
        }
    }

    /**
     * Falls back to the SendAppFeedback intercept when the intent has no id.
     */
    private val qualtricsInterceptId: String
        get() = intent.getStringExtra(EXTRA_QUALTRICS_INTERCEPT_ID) ?: SendAppFeedback().id

    override fun getToolbarTitle(): String = ""

    override fun getUrl(): String? =
        null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called on every onCreate, including recreation; the callbacks drive the rest.
        Qualtrics.instance().initialize(
            "YOUR_QUALTRICS_BRAND_ID",
            "YOUR_QUALTRICS_PROJECT_ID", qualtricsInterceptId, this, initializationCallback
        )
    }

    override fun onPause() {
        MobileCore.lifecyclePause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
    }

    companion object {
        /**
         * Only the id string is stored; qualtricsInterceptId reads it back.
         */
        fun newIntent(context: Context, qualtricsInterceptId: QualtricsInterceptId): Intent {
            val intent = Intent(context, QualtricsSurveyActivity::class.java)
            intent.putExtra(EXTRA_QUALTRICS_INTERCEPT_ID, qualtricsInterceptId.id)
            return intent
        }
    }
}

private const val EXTRA_QUALTRICS_INTERCEPT_ID: String = "EXTRA_QUALTRICS_INTERCEPT_ID"
