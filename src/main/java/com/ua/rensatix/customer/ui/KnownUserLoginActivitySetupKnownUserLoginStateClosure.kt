package com.ua.rensatix.customer.ui

import android.view.View

import com.ua.zenvenix.ecomm.components.common.AuthConfiguration
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.rensatix.R

import timber.log.Timber

// Click handler for the "Not me" action on the known user login screen.
internal class KnownUserLoginActivitySetupKnownUserLoginStateClosure(private val activity: KnownUserLoginActivity, private val isReauth: Boolean) : View.OnClickListener {
    /**
     * Both branches switch to a new authentication before going to the login screen, so the next
     * login does not reuse the known user.
     */
    override fun onClick(v: View) {
        // In re-authentication the user must confirm in a dialog, and the login screen always
        // opens with true; otherwise it opens at once with the checkout flag.
        if (isReauth) {
            ArmourDialog.show(
                activity, activity.resources.getString(R.string.login_not_you_dialog_title),
                activity.resources.getString(R.string.login_not_you_dialog_message, activity.currentUserFirstName),
                true,
                object : ArmourDialog.OkClickListener {
                    override fun okClicked() {
                        Timber.e("User clicked 'Not me' during re-auth scenario")
                        // The configuration is replaced before goToLoginScreen so that the next
                        // screen already sees NEW_AUTH.
                        activity.identityManager.authConfiguration = AuthConfiguration(AuthConfiguration.AuthType.NEW_AUTH)
                        activity.goToLoginScreen(true)
                        activity.finish()

                    }
                })
        } else {
            Timber.e("User clicked 'Not me' during known user login scenario")
            activity.identityManager.authConfiguration = AuthConfiguration(AuthConfiguration.AuthType.NEW_AUTH)
            activity.goToLoginScreen(activity.authenticatedDuringCheckout)
            activity.finish()
        }
    }
}
