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
import databinding.AurusBinding
import i7.b_2
import j7.c_2
import resources.Article
import resources.Tag

class AurusActivity : AppCompatActivity() {

    private val viewModel by viewModels<AurusViewModel>()
    private lateinit var disposable: c_2

    override fun finish() {
        super.finish()
        overridePendingTransition(Article.slide_in_left, Article.slide_out_right)
    }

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

        disposable = viewModel.events
                .observeOn(b_2.c())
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
            .setTitle(Tag.sorry)
            .setMessage(Tag.error_message)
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
