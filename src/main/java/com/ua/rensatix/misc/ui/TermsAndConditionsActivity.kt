package com.ua.rensatix.misc.ui

import com.adobe.marketing.mobile.MobileCore
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.view.WebViewActivity

/**
 * Static web page; the URL fixes the language to en_US whatever the device locale.
 */
class TermsAndConditionsActivity : WebViewActivity() {
    override fun getToolbarTitle(): String = getString(R.string.privacy_center_t_and_c)
    override fun getUrl(): String =
        "https://privacy.shop.example/s/topic/0TO4V00000110jEWAQ/terms-and-conditions-of-use?language=en_US"

    override fun onPause() {
        MobileCore.lifecyclePause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
    }
}
