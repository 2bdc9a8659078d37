package com.ua.rensatix.returns

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ua.rensatix.R

/**
 * Navigation actions out of the confirm-email screen, built only through the companion factories.
 */
class ReturnConfirmEmailFragmentDirections private constructor() {
    private data class ConfirmEmailToErrorFragment(
        val errorMessage: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.confirm_email_to_error_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null message is stored as a null string under "error_message".
                result.putString("error_message", this.errorMessage)
                return result
        }
    }

    private data class ConfirmEmailToReturnConfirmation(
        val labelEmailRecipient: String,
    ) : NavDirections {
        override val actionId: Int = R.id.confirm_email_to_return_confirmation

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The fragment passes the submitted email here, not the value emitted by
                // submitReturn.
                result.putString("label_email_recipient", this.labelEmailRecipient)
                return result
        }
    }

    companion object {
        /**
         * The message may be null, for example when the fragment has no activity to resolve the
         * string.
         */
        fun confirmEmailToErrorFragment(errorMessage: String?): NavDirections =
                ConfirmEmailToErrorFragment(errorMessage)

        fun confirmEmailToReturnConfirmation(labelEmailRecipient: String): NavDirections =
                ConfirmEmailToReturnConfirmation(labelEmailRecipient)
    }
}
