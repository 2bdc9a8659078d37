package com.ua.rensatix.developer.ui

import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.rensatix.common.util.ShopUtils

/**
 * Confirm handler for changing the UI mode. It checks the matching radio button, stores the mode
 * and restarts the app so the mode applies on the next launch.
 */
class DeveloperToolsActivityUpdateUiModeClosure internal constructor(private val activity: DeveloperToolsActivity, private val radioButtonId: Int, private val uiMode: Int) : ArmourDialog.OkClickListener {

    override fun okClicked() {
        activity.stopStartupServices()
        activity.hideKeyboard()
        // The radio button is checked only after confirmation, so it changes only once the user
        // has accepted the restart.
        activity.uiModeRadioGroup.check(radioButtonId)
        activity.preferenceManager.uiMode = uiMode
        activity.hideKeyboard()
        activity.finishAffinity()
        activity.handler.postDelayed(object : Runnable {
            override fun run() {
                ShopUtils.restartApp(activity)
            }
        }, 1000)
    }
}
