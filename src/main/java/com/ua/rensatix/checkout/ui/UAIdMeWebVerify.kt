package com.ua.rensatix.checkout.ui

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * UA ID.me Verification WebView handler for verifying Responder & Military
 * status with ID.me.  If successfully verified, this SDK will caputure
 * the 'acccess_token' from the authentication page and send it back to the
 * calling activity as its result.
 * <br></br>
 * Note: While the sdk defines 'responder' and 'military' ID.me 'groups', any valid group
 * value from ID.me is valid.
 */
@Instrumented
class UAIdMeWebVerify
/**
 * UA SDK Responder WebView Verificaiton
 *
 * @param clientID    ID.me client ID
 * @param redirectURI the url returned from calling the ID.me generate button
 * @param scope       Group name as defined by ID.me (ex "responder" || "military")
 */
constructor(private var clientID: String, private var redirectURI: String, scope: String, activity: Activity, returnProperties: Boolean) {
    private var returnProperties = true
    private var scope: String = ""
    private var loadingIndicatorView: View? = null
    private var activity: Activity? = null

    init {
        this.scope = scope
        this.activity = activity
        this.returnProperties = returnProperties
    }

    // A page counts as complete when its URL contains "access_token=". For example,
    // "...#access_token=abc&x=1" yields "abc".
    val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            val isComplete = "access_token=" in url
            if (isComplete) {
                val accessToken = extractAccessToken(url)
                // With returnProperties false the token is extracted but not returned, and the
                // loading indicator is not hidden for that page.
                if (!returnProperties) {
                    return
                }
                sendDataBack(accessToken)
            }
            showLoadingIndicator(false)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoadingIndicator(true)
        }
    }

    fun setLoadingIndicatorView(v: View) {
        loadingIndicatorView = v
    }

    private fun extractAccessToken(url: String): String {
        // Takes the text after "access_token=" up to the next '&' or the end of the URL.
        val startIndex = url.indexOf("access_token=") + "access_token=".length
        val endIndex = url.indexOf("&", startIndex).let { if (it == -1) url.length else it }
        return url.substring(startIndex, endIndex)
    }

    /**
     * Send the ID.me access token back to host application.
     *
     * @param token AccessToken retrieved from authentication complete
     */
    private fun sendDataBack(token: String) {
        // The launching intent is reused as the result, so the token is stored in it under
        // "response".
        val resultIntent = activity?.intent
        resultIntent?.putExtra("response", token)
        activity?.setResult(Activity.RESULT_OK, activity?.intent)
        activity?.finish()
    }

    private fun showLoadingIndicator(show: Boolean) {
        // No-op until a view is set through setLoadingIndicatorView.
        if (show) {
            if (loadingIndicatorView != null)
                loadingIndicatorView!!.visibility = View.VISIBLE
        } else {
            if (loadingIndicatorView != null)
                loadingIndicatorView!!.visibility = View.GONE
        }
    }

    companion object
}
