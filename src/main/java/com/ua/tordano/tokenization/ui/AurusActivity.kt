/*
 * Shows a web page in a WebView, and the page reports a card tokenization result back through a
 * JavaScript bridge. The page calls observe with raw JSON, and the view model parses it into a
 * TokenizationState. The subscription made in onCreate handles that state on the main thread. On
 * success it finishes with RESULT_OK and an AurusSessionResult. On failure it shows a blocking
 * dialog that finishes with RESULT_CANCELED. Callers build the launch intent with createIntent and
 * read KEY_RESULT from the returned data.
 */
package com.ua.tordano.tokenization.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.JavascriptInterface
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ua.tordano.tokenization.R
import com.ua.tordano.tokenization.databinding.AurusBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class AurusActivity : AppCompatActivity() {

    private val viewModel by viewModels<AurusViewModel>()
    /**
     * Assigned in onCreate and disposed in onDestroy, so onDestroy relies on onCreate having run.
     */
    private lateinit var disposable: Disposable

    override fun finish() {
        super.finish()
        // Every exit calls finish, including the up button and the dialog, so every exit slides
        // out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * Page script reaches this method as Android.observe. The WebView calls it on its own
     * background thread, which is why events are moved to the main thread before they touch the
     * UI.
     */
    @JavascriptInterface
    fun observe(rawJson: String) {
        viewModel.processRawJson(rawJson)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = AurusBinding.inflate(layoutInflater)

        setContentView(binding.root)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        // The subscription is made before the page loads because a PublishSubject does not replay
        // events, so an early result would otherwise be lost.
        disposable = viewModel.events
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    when (event) {
                        is TokenizationState.Success -> {
                            setResult(Activity.RESULT_OK, Intent().putExtra(
                                    KEY_RESULT,
                                    event.result
                            ))

                            finish()
                        }
                        TokenizationState.Failure -> showErrorDialog()
                    }
                }

        // A missing or blank URL never sets up the WebView and goes straight to the error dialog.
        intent.getStringExtra(KEY_URL).takeUnless { it.isNullOrBlank() }?.let {
            with(binding.webView) {
                settings.javaScriptEnabled = true
                addJavascriptInterface(this@AurusActivity, "Android")
                loadUrl(it)
            }
        } ?: run {
            showErrorDialog()
        }
    }

    private fun showErrorDialog() = AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(R.string.sorry)
            .setMessage(R.string.error_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            .create()
            .show()

    override fun onDestroy() {
        disposable.dispose()

        super.onDestroy()
    }

    /**
     * Any menu item, including home-as-up, finishes without setting a result, so the caller
     * receives RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()

        return true
    }

    companion object {

        private const val KEY_URL = "AURUS_SESSION_URL"

        const val KEY_RESULT = "AURUS_SESSION_RESULT"

        fun createIntent(context: Context, url: String) = Intent(context, AurusActivity::class.java)
                .putExtra(KEY_URL, url)
    }
}
