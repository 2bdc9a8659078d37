package com.ua.rensatix.customer.cancelorder

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R

class CancelOrderSubmissionFragmentDirections private constructor() {
    companion object {
        fun cancelOrderSubmissionToResult(success: Boolean): NavDirections = CancelOrderSubmissionToResult(success)

        /**
         * Carries no arguments; the dialog reads and writes its state through the shared view
         * model.
         */
        fun showCancelReasonDialog(): NavDirections = ActionOnlyNavDirections(R.id.show_cancel_reason_dialog)
    }


    private data class CancelOrderSubmissionToResult(
        private val success: Boolean
    ) : NavDirections {
        override val actionId: Int get() = R.id.cancel_order_submission_to_result

        /**
         * The "success" key must match the argument name declared on the result destination.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("success", this.success)
            return result
        }
    }
}
