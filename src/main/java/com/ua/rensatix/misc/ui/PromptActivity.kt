package com.ua.rensatix.misc.ui

import android.view.Menu
import com.adobe.marketing.mobile.MobileCore
import com.ua.rensatix.common.ui.BaseActivity

/**
 * Base for prompt screens, routing prompt analytics through analyticsManager and pairing
 * MobileCore lifecycle calls with onResume and onPause.
 */
abstract class PromptActivity : BaseActivity() {

    protected fun promptViewed(pageName: String, promptName: String) =
        analyticsManager.promptViewed(pageName, promptName)

    protected fun promptDismissed(pageName: String, promptName: String) =
        analyticsManager.promptDismissed(pageName, promptName)

    /**
     * The "complete" event is reported as promptAccepted.
     */
    protected fun promptComplete(pageName: String, promptName: String) =
        analyticsManager.promptAccepted(pageName, promptName)

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
