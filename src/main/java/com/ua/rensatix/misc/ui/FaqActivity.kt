package com.ua.rensatix.misc.ui

import com.adobe.marketing.mobile.MobileCore
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.view.WebViewActivity

class FaqActivity : WebViewActivity() {

    private val url: String = "https://help.shop.example/?cid=App%7CFAQ%7CLink"

    override fun getUrl() = url

    override fun getToolbarTitle() = getString(R.string.support_faqs)

    /**
     * The MobileCore lifecycle pause and start calls mirror this screen's pause and resume, so
     * each visit counts as its own session span.
     */
    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
    }
}
