package com.ua.rensatix.misc.ui

import android.content.Context
import android.content.Intent
import com.ua.rensatix.common.ui.view.WebViewActivity

/**
 * Shows a web page, passed in the intent, inside the app.
 */
class InternalWebViewActivity : WebViewActivity() {

    /**
     * Null means this activity sets no toolbar title of its own.
     */
    override fun getToolbarTitle(): String? {
        return null
    }

    /**
     * Null when the activity was not started through newIntent, since the intent then has no
     * webUrl extra.
     */
    override fun getUrl(): String? {
        return intent?.getStringExtra(WEB_URL)
    }

    companion object {

        private const val WEB_URL = "webUrl"

        fun newIntent(context: Context, url: String): Intent {
            val intent = Intent(context, InternalWebViewActivity::class.java)
            intent.putExtra(WEB_URL, url)

            return intent
        }
    }
}
