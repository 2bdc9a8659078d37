package com.ua.rensatix.common.ui.view

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.common.ui.ProductDetailInterimActivity
import com.ua.rensatix.databinding.ActivityWebviewBinding

/**
 * Subclasses that build their own client must call setDefinesOwnWebClient(true) before
 * super.onCreate, or the default client is set and the url loaded anyway.
 */
abstract class WebViewActivity : BaseActivity() {

    protected var binding: ActivityWebviewBinding? = null
        private set
    private var definesOwnWebClient: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timber.log.Timber.d("WebViewActivity.onCreate:" + javaClass.simpleName)
        component().inject(this)
        val binding = ActivityWebviewBinding.inflate(layoutInflater)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbarTitle.text = getToolbarTitle()
        setContentView(binding.root)
        // Stored only after setContentView, so the helpers below see a null binding before this
        // point and after onDestroy, and do nothing.
        this.binding = binding
        // When true, the subclass owns both setting up the client and calling loadUrl.
        if (!definesOwnWebClient) {
            setUpWebViewClient()
            loadUrl()
        }
    }

    protected abstract fun getToolbarTitle(): String?

    override fun onDestroy() {
        this.binding = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Up goes back like the system back button instead of going to a parent activity.
            super.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    protected abstract fun getUrl(): String?

    protected fun setDefinesOwnWebClient(definesOwnWebClient: Boolean) {
        this.definesOwnWebClient = definesOwnWebClient
    }

    protected open fun setUpWebViewClient() {
        timber.log.Timber.d("WebViewActivity.setUpWebViewClient:" + javaClass.simpleName)
        binding?.apply {
            webview.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    timber.log.Timber.d("WebViewActivity.onPageFinished:$url")
                    hideLoadingIndicator()
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    timber.log.Timber.d("WebViewActivity.onPageStarted:$url")
                    showLoadingIndicator()
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    var result = false
                    // With no request url, the decision is left to the default client.
                    val requestUrl = request?.url ?: return super.shouldOverrideUrlLoading(view, request)
                    // Only product page links on that host are taken over; all other links load in
                    // the WebView.
                    val requestedUrl = requestUrl.takeIf { it.toString().contains("underarmour.com/en-us/p") }
                    if (requestedUrl != null) {
                        val intent: Intent?
                        val productName = requestedUrl.pathSegments?.last()?.replace(".html", "")
                        // The first query key containing "color" gives the color value, which may
                        // be null.
                        val hasColorParameter = requestedUrl.queryParameterNames?.firstOrNull { c -> c.contains("color") }
                        val colorKey = hasColorParameter?.let { requestedUrl.getQueryParameter(it) }

                        intent = productName?.let { ProductDetailInterimActivity.createIntent(this@WebViewActivity, it, colorKey) }
                        intent?.also {
                            // Hands the product intent back to the caller with result code 61 and
                            // closes, so the link never loads here.
                            setResult(61, it)
                            finish()
                            result = true
                        }
                    }
                    return if (result) {
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }
            webview.settings.setJavaScriptEnabled(true)
            webview.settings.setDomStorageEnabled(true)
        }
    }

    protected fun loadUrl() {
        // A null url loads nothing and leaves the page blank.
        getUrl()?.let {
            timber.log.Timber.d("WebViewActivity.loadUrl:" + it)
            binding?.webview?.loadUrl(it)
        }
    }

    protected fun hideLoadingIndicator() {
        binding?.loadingIndicator?.visibility = View.GONE
    }

    protected fun showLoadingIndicator() {
        binding?.loadingIndicator?.visibility = View.VISIBLE
    }
}
