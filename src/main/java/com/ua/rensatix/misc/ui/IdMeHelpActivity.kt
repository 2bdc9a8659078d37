package com.ua.rensatix.misc.ui

import com.adobe.marketing.mobile.MobileCore
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.view.WebViewActivity

/**
 * Activity providing access to Id.me help web site.
 */
class IdMeHelpActivity : WebViewActivity() {
    private val url = "https://www.shop.example/en-us/t/troop-id-instructions.html"

    override fun getToolbarTitle() = getString(R.string.idme_help)

    /**
     * Always the same fixed Id.me help site, whatever the intent carries.
     */
    override fun getUrl(): String {
        return url
    }

    /**
     * Pauses the Adobe lifecycle session while the page is hidden; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause();
    }

    override fun onResume() {
        super.onResume()
        // Restarts the Adobe lifecycle session each time the page comes back into view, paired
        // with lifecyclePause in onPause.
        MobileCore.lifecycleStart(null);
    }
}
