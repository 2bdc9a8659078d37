package com.ua.rensatix.misc.ui

import com.adobe.marketing.mobile.MobileCore
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.view.WebViewActivity

/**
 * Static web page with the same toolbar title as TermsAndConditionsActivity but the rewards terms
 * URL.
 */
class RewardsTermsAndConditionActivity : WebViewActivity() {

    override fun getToolbarTitle(): String = getString(R.string.privacy_center_t_and_c)
    override fun getUrl(): String =
        "https://help.shop.example/s/article/Rewards-Terms-and-Conditions"

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
    }

}
