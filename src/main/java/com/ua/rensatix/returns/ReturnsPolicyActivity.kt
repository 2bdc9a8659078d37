package com.ua.rensatix.returns

import com.ua.rensatix.R
import com.ua.rensatix.common.ui.view.WebViewActivity

 class ReturnsPolicyActivity : WebViewActivity() {
    override fun getToolbarTitle(): String = getString(R.string.return_policy)

    /**
     * Fixed page loaded by the base web view; the title comes from a string resource.
     */
    override fun getUrl(): String = "https://help.shop.example/s/article/Return-Policy"
}
