package com.ua.rensatix.misc.ui

import com.adobe.marketing.mobile.MobileCore
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.view.WebViewActivity

/**
 * Activity providing access to Id.me help web site.
 */
class IdMeSupportActivity : WebViewActivity() {

    private val url = "https://help.id.me/hc/en-us"

    override fun getToolbarTitle(): String {
        return getString(R.string.idme_support_toolbar_title)
    }

    override fun getUrl(): String {
        return url
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause();
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null);
    }

}
