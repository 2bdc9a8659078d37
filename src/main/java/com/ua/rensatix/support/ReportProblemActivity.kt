/*
 * Shows the help site's contact form in a web view under the send-feedback title. Adobe Mobile
 * Core lifecycle tracking is started on resume and paused on pause, so time spent on this page
 * counts as an app session.
 */
package com.ua.rensatix.support

import com.adobe.marketing.mobile.MobileCore
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.view.WebViewActivity

/**
 * The problem report the app review's send-feedback prompt opens: the help site's contact form.
 */
class ReportProblemActivity : WebViewActivity() {
    override fun getToolbarTitle(): String = getString(R.string.send_feedback_title)

    /**
     * The URL is fixed and pins the form's language to en_US, whatever the device locale.
     */
    override fun getUrl(): String = "https://help.shop.example/s/contactsupport?language=en_US"

    override fun onResume() {
        super.onResume()
        // lifecycleStart is given null, so no extra context data is sent with the session start.
        MobileCore.lifecycleStart(null)
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }
}
