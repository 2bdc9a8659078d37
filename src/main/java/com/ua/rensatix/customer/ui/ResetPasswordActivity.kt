package com.ua.rensatix.customer.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.adobe.marketing.mobile.MobileCore
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.common.util.dismissKeyboard
import com.ua.rensatix.databinding.ActivityResetPasswordBinding
import javax.inject.Inject
import timber.log.Timber

class ResetPasswordActivity : BaseActivity(), ResetPasswordContract.View {

    @Inject
    internal lateinit var resetPasswordPresenter: ResetPasswordPresenter

    private var binding: ActivityResetPasswordBinding? = null
    private var email: String? = null

    /**
     * Runs from both the reset button and the keyboard's done action.
     */
    private fun doResetPassword() {
        dismissKeyboard()

        binding?.run {
            // Nothing is shown or sent unless the email field validates.
            if (inputEmail.validate()) {
                resetPasswordLoadingIndicator.isVisible = true
                resetPasswordErrorMessage.isGone = true

                // Kept so the success and error callbacks can log it and pass it to the
                // confirmation screen.
                email = inputEmail.value

                email?.let {
                    resetPasswordPresenter.doResetPassword(it)
                    analyticsManager.resetPassword()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set before injection and view wiring below.
        binding = ActivityResetPasswordBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        component().inject(this)

        binding?.run activityBinding@{
            resetButton.setOnClickListener {
                this@ResetPasswordActivity.doResetPassword()
            }

            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            inputEmail.setImeOptionWithListener(EditorInfo.IME_ACTION_DONE, TextView.OnEditorActionListener { _, actionId, _ ->
                when (actionId and EditorInfo.IME_MASK_ACTION) {
                    EditorInfo.IME_ACTION_DONE -> {
                        this@ResetPasswordActivity.doResetPassword()
                        return@OnEditorActionListener true
                    }
                }
                // Other actions are left unconsumed for default handling.
                false
            })
        }
    }

    override fun onDestroy() {
        // Unbound only here, so a result arriving while the screen is paused still reaches it;
        // the binding is cleared so later callbacks skip view updates through the null checks.
        resetPasswordPresenter.unBindView()
        binding = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem)
            : Boolean {
        // Every menu item, including home/up, acts as back.
        super.onBackPressed()
        return true
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
        resetPasswordPresenter.bindView(this)
    }

    override fun onSuccess() {
        Timber.i("password reset call was successful for email: %s", email)
        binding?.resetPasswordLoadingIndicator?.isGone = true

        // launch our confirmation activity
        val intent = Intent(this, ResetPasswordConfirmationActivity::class.java)
        intent.putExtra("email", email)
        startActivity(intent)
        // Finished so back from the confirmation screen doesn't return to this form.
        finish()
    }

    override fun onError() {
        Timber.e("ResetPasswordActivity.onError: error resetting password for email: %s", email)
        binding?.run {
            resetPasswordLoadingIndicator.isGone = true
            resetPasswordErrorMessage.isVisible = true
        }
    }
}
