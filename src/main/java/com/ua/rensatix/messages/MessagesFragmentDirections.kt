package com.ua.rensatix.messages

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ua.rensatix.R

class MessagesFragmentDirections private constructor() {
    companion object {
        /**
         * Omitting initialTab opens the account dialog on tab 1.
         */
        fun messagesToAccountDialog(initialTab: Int = 1): NavDirections = MessagesToAccountDialog(initialTab)
    }

    private data class MessagesToAccountDialog(
        private val initialTab: Int = 1
    ) : NavDirections {
        override val actionId: Int get() = R.id.messages_to_account_dialog

        override val arguments: Bundle get() = Bundle().apply {
            // The key must match the argument name the destination reads; a mismatch silently
            // falls back to its default tab.
            putInt("initialTab", this@MessagesToAccountDialog.initialTab)
        }
    }
}
