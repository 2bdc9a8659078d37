package com.ua.rensatix.common.prompt

import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.misc.ui.PromptActivity
import com.ua.rensatix.misc.ui.SavedItemsDisclosurePromptActivity

/**
 * Shows the saved-items disclosure until it has been displayed once; there is no executed-check
 * flag.
 */
class SavedItemsDisclosurePromptConfig(private val preferenceManager: ShopPreferenceManager) :
    PromptConfig {

    override val activityForPrompt: Class<out PromptActivity> = SavedItemsDisclosurePromptActivity::class.java

    override fun shouldDisplayPrompt(): Boolean {
        // If the prompt has been launched before, do not display it again
        return preferenceManager.savedItemsPromptDisplayCount == 0
    }

}
