package com.ua.rensatix.common.ui

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.rensatix.R
import com.ua.rensatix.common.util.navigateToPlayStore
import com.ua.rensatix.support.ReportProblemActivity

/**
 * Chains the review dialogs: a positive answer leads to the rate prompt, a negative one to the
 * feedback prompt.
 */
class AppReview(private val context: Context) {

    private val resources: Resources = context.resources

    /**
     * The message is null so this first dialog shows only a title and two buttons.
     */
    fun showAppExperiencePrompt() {
        val title = resources.getString(R.string.app_experience_title)
        val message = null
        val positiveButtonText = resources.getString(R.string.app_experience_positive_button_text)
        val negativeButtonText = resources.getString(R.string.app_experience_negative_button_text)
        ArmourDialog.show(context, title, message, true, ArmourDialog.OkClickListener { showRateAppPrompt() }, ArmourDialog.CancelClickListener { showSendFeedbackPrompt() }, positiveButtonText, negativeButtonText, true)
    }

    fun showRateAppPrompt() {
        val dialogTitle = resources.getString(R.string.rate_app_title)
        val dialogMessage = resources.getString(R.string.rate_app_message)
        val positiveButtonText = resources.getString(R.string.rate_app_positive_button_text)
        val negativeButtonText = resources.getString(R.string.rate_app_negative_button_text)
        // Declining does nothing; the dialog just closes.
        ArmourDialog.show(context, dialogTitle, dialogMessage, true, ArmourDialog.OkClickListener { context.navigateToPlayStore() }, ArmourDialog.CancelClickListener { }, positiveButtonText, negativeButtonText, true)
    }

    fun showSendFeedbackPrompt() {
        val dialogTitle = resources.getString(R.string.send_feedback_title)
        val dialogMessage = resources.getString(R.string.send_feedback_message)
        val positiveButtonText = resources.getString(R.string.send_feedback_positive_button_text)
        val negativeButtonText = resources.getString(R.string.send_feedback_negative_button_text)
        // Accepting opens the problem report screen from the given context.
        ArmourDialog.show(context, dialogTitle, dialogMessage, true, ArmourDialog.OkClickListener { context.startActivity(Intent(context, ReportProblemActivity::class.java)) }, ArmourDialog.CancelClickListener { }, positiveButtonText, negativeButtonText, true )
    }
}
