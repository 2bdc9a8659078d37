/*
 * Fills WebViewActivity's title and address hooks for the data management page. It also calls
 * MobileCore.lifecycleStart on every resume and lifecyclePause on every pause, each after the
 * superclass has run.
 */
package com.ua.rensatix.misc.ui

import com.adobe.marketing.mobile.MobileCore
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.view.WebViewActivity

/**
 * The privacy center's data management page (requests to see or delete one's data), in English
 * like its privacy and terms siblings.
 */
class DataManagementActivity : WebViewActivity() {
    override fun getToolbarTitle(): String = getString(R.string.privacy_center_data_management)

    override fun getUrl(): String = "https://privacy.shop.example/s/data-management?language=en_US"

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }
}
