package com.ua.zenvenix.ecomm.components.common

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog

@Instrumented
open class BaseActivity : AppCompatActivity() {
    /**
     * Open so subclasses can swap the dialog; the title is always the oops string and the final
     * argument is false.
     */
    open fun displayErrorDialog(errorMsg: CharSequence) {
        ArmourDialog.show(this, resources.getString(R.string.oops), errorMsg, false)
    }

    fun showSnackBarMessage(message: String?) {
        // A null message is dropped here, and the snackbar attaches to the content view of this
        // window.
        if (message != null) showSnackBarMessage(window.decorView.findViewById(android.R.id.content), message)
    }

    override fun onStart() {
        super.onStart()
        // Activity start and stop are reported to the New Relic state monitor after the framework
        // callback runs.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    companion object {
        /**
         * Usable from views outside an activity; a null message shows nothing.
         */
        fun showSnackBarMessage(parentView: View, message: String?) {
            if (message != null) {
                Snackbar.make(parentView, message, Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
