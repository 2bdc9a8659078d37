package com.ua.rensatix.misc.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.rensatix.R
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.databinding.ActivityPushNotificationPromptBinding
import java.util.Date
import timber.log.Timber

class PushNotificationPromptActivity : PromptActivity() {
    /**
     * Kept in a field so the result handler can change the layout, and cleared in onDestroy so the
     * destroyed views are not held.
     */
    private var binding: ActivityPushNotificationPromptBinding? = null

    /**
     * Once true, the OK button closes the prompt instead of opening settings again.
     */
    private var pushNotificationsDisabledShowing: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPushNotificationPromptBinding.inflate(layoutInflater)
        ViewUtils.setLetterSpacing(binding.title, -0.02f)
        binding.buttonOk.setOnClickListener { handleOptInEvent() }
        binding.buttonCancel.setOnClickListener { handleDismissEvent() }

        setContentView(binding.root)
        // Assigned only after setContentView, so later access sees the inflated views.
        this.binding = binding
        component().inject(this)
    }

    override fun onPostResume() {
        super.onPostResume()
        promptViewed("explore", "push_notification_fullscreen")
    }

    override fun onBackPressed() {
        handleDismissEvent()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /**
     * The settings return result is ignored; the real notification state is checked again instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_DETAILS_SETTINGS -> {
                if (!ShopUtils.arePushNotificationsEnabled(this)) {
                    Timber.i("Notifications are still disabled, will display instructions view")
                    displayPushNotificationsDisabled()
                } else {
                    Timber.i("Push Notifications are enabled now, will report settings to server!")
                    // Only reported after the system says notifications are on; otherwise the
                    // instructions view is shown.
                    identityManager.reportPushNotificationSettings(true, null)
                    finish()
                }
            }
        }
    }

    private fun displayPushNotificationsDisabled() {
        // The flag is set even if binding is already null, so OK still behaves correctly.
        pushNotificationsDisabledShowing = true
        binding?.also {
            it.title.text = getString(R.string.push_notification_prompt_disabled_title)
            it.subtitle.visibility = View.GONE
            it.notifDisabledMsg.visibility = View.VISIBLE
            it.notifItem1.visibility = View.GONE
            it.notifItem2.visibility = View.GONE
            it.notifItem3.visibility = View.GONE
            it.buttonText.text = getString(R.string.push_notification_prompt_disabled_button_ok)
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
            it.buttonCancel.visibility = View.INVISIBLE
        }
    }

    fun handleDismissEvent() {
        preferenceManager.incrementPushNotifPromptDisplayCount()
        // The reminder time starts the wait before the prompt can be shown again.
        preferenceManager.setRemindMeLaterPushNotifPromptTime(Date())
        promptDismissed("explore", "push_notification_fullscreen")
        finish()
    }

    /**
     * The first tap opens the app's system settings, and only a tap after the instructions view
     * completes the prompt.
     */
    fun handleOptInEvent() {
        if(pushNotificationsDisabledShowing) {
            promptComplete("explore", "push_notification_fullscreen")
            finish()
        } else {
            // The display count is raised before leaving for settings, so the visit counts even if
            // the user never returns.
            preferenceManager.incrementPushNotifPromptDisplayCount()
            ShopUtils.startInstalledAppDetailsActivity(this)
        }
    }

    companion object {
        /**
         * Request code for the app-details settings screen, matched in onActivityResult.
         */
        const val REQUEST_DETAILS_SETTINGS: Int = 9753
    }
}
