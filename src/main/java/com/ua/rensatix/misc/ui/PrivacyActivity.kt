package com.ua.rensatix.misc.ui

import com.adobe.marketing.mobile.MobileCore
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.view.WebViewActivity

class PrivacyActivity: WebViewActivity() {
    /**
     * The title comes from resources, so it follows the device locale even though the page
     * language is fixed.
     */
    override fun getToolbarTitle(): String = getString(R.string.privacy_center_privacy)

  private val url = "https://privacy.shop.example/privacy-policy?language=en_US"

  override fun getUrl(): String {
    return url
  }

  /**
   * MobileCore lifecycle tracking is started here and paused in onPause, so each call pairs with
   * the other.
   */
  override fun onResume() {
    super.onResume()

    MobileCore.lifecycleStart(null)
  }

  override fun onPause() {
    super.onPause()

    MobileCore.lifecyclePause()
  }

}
