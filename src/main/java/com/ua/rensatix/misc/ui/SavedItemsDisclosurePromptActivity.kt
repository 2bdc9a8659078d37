package com.ua.rensatix.misc.ui

import android.os.Bundle
import android.view.WindowManager
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.databinding.ActivitySavedItemsDisclosurePromptBinding

class SavedItemsDisclosurePromptActivity : PromptActivity() {
    private var currentDisplayCount: Int = 0

    fun handleDismissEvent() {
        // Post-increment passes the old value, so stored 2 is written as 3 and the local count
        // becomes 3; a second event would write 4.
        setPromptDisplayed(preferenceManager, currentDisplayCount++)
        finish()
    }

    fun handleOptInEvent() {
        setPromptDisplayed(preferenceManager, currentDisplayCount++)
        finish()
    }

    /**
     * Back counts as a dismissal, so it also records a display.
     */
    override fun onBackPressed() {
        handleDismissEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val _binding = binding()
        setContentView(_binding.root)
        component().inject(this)

        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Starting value for the count that dismiss and opt-in write back.
        currentDisplayCount = preferenceManager.savedItemsPromptDisplayCount
    }

    private fun binding() = ActivitySavedItemsDisclosurePromptBinding.inflate(layoutInflater).apply {
        buttonOk.setOnClickListener {
            handleOptInEvent()
        }

        buttonCancel.setOnClickListener {
            handleDismissEvent()
        }

    }

    companion object {
        fun setPromptDisplayed(shopPreferenceManager: ShopPreferenceManager, displayCount: Int) {
            // Stores one more than given, e.g. 0 becomes 1.
            shopPreferenceManager.savedItemsPromptDisplayCount = displayCount + 1
        }
    }
}
