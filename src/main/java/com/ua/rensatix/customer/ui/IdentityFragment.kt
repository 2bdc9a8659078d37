package com.ua.rensatix.customer.ui

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels

import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.GravityCompoundDrawable
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.R.color
import com.ua.rensatix.R.id
import com.ua.rensatix.R.string
import com.ua.rensatix.common.util.dismissKeyboard
import com.ua.rensatix.misc.ui.PrivacyActivity
import com.ua.rensatix.misc.ui.RewardsTermsAndConditionActivity
import com.ua.rensatix.misc.ui.TermsAndConditionsActivity

import javax.inject.Inject

/**
 * Subclasses supply the error view; the presenter must be injected before onResume runs.
 */
abstract class IdentityFragment : Fragment(), IdentityContract.View {

    @Inject lateinit var identityPresenter: IdentityPresenter

    private var authenticatedDuringCheckout: Boolean = false

    protected val accountSharedViewModel by navGraphViewModels<AccountSharedViewModel>(com.ua.rensatix.R.id.account_dialog)

    abstract val errorView: ArmourTextView?

    override fun onPause() {
        // Unbinding before super.onPause stops the presenter calling back into a paused view;
        // onResume binds it again.
        identityPresenter.unBindView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        activity?.dismissKeyboard()
        identityPresenter.bindView(this)
        // Re-read on every resume so the flag follows the hosting activity's current intent; a
        // missing extra counts as false.
        authenticatedDuringCheckout = activity?.intent?.getBooleanExtra("goto_checkout", false) == true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val primaryIconDrawable = activity?.let { ContextCompat.getDrawable(it, R.drawable.alert_icon_small) }
        val compoundDrawable = primaryIconDrawable?.let { GravityCompoundDrawable(it) }

        primaryIconDrawable?.setBounds(0, 0, primaryIconDrawable.intrinsicWidth, primaryIconDrawable.intrinsicHeight)
        // The wrapper takes the icon's intrinsic size so the error view lays out the same space as
        // the bare icon.
        compoundDrawable?.setBounds(0, 0, primaryIconDrawable!!.intrinsicWidth, primaryIconDrawable.intrinsicHeight)
        errorView?.setCompoundDrawables(compoundDrawable, null, null, null)
    }

    override fun onAuthenticated(cartItemsMerged: Boolean, message: String?) {
        // Completion is signalled through the view model shared across the account_dialog graph,
        // so sibling screens see it.
        accountSharedViewModel.signalOnComplete()
    }

    override fun onAuthenticationError(e: UacapiApolloException) {
    }

    protected fun setTnCText(termsOfService: TextView, isLoginPage: Boolean) {
        // A missing argument bundle or key is treated as no loyalty checkbox, which selects the
        // plain terms text and skips the rewards link.
        val showLoyalty = arguments?.getBoolean("SHOW_LOYALTY_CHECKBOX") ?: false
        val context = termsOfService.context ?: return
        val tncloggingText =
            if (showLoyalty) {
                if (isLoginPage)
                    context.getString(string.by_logging_in_and_joining_ua_rewards)
                else
                    context.getString(string.by_signing_up_and_joining_ua_rewards)
            } else
                context.getString(string.tnc_login_text)
        val underlineTnC = context.getString(string.ua_rewards_terms_and_conditions)
        val privacyPolicy = context.getString(string.privacy_policy)
        val tnc = context.getString(string.terms_and_conditions)
        val spanTnCText = SpannableString(tncloggingText)
        val primaryContentColor = ContextCompat.getColor(context, color.primary_foreground)
        // Each span's start comes from indexOf on the chosen text; if the phrase is absent the
        // start is -1 and setSpan throws, so every localized string must contain the phrases it
        // links.
        if (showLoyalty) spanTnCText.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    view.context.startActivity(Intent(view.context, RewardsTermsAndConditionActivity::class.java))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = primaryContentColor
                    // Links are underlined only when the loyalty variant is shown; otherwise they
                    // are marked by colour alone.
                    ds.isUnderlineText = showLoyalty
                }
        },
            tncloggingText.indexOf(underlineTnC),
            tncloggingText.indexOf(underlineTnC) + underlineTnC.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        spanTnCText.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                view.context.startActivity(Intent(view.context, PrivacyActivity::class.java))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = primaryContentColor
                ds.isUnderlineText = showLoyalty
            }
        },
            tncloggingText.indexOf(privacyPolicy),
            tncloggingText.indexOf(privacyPolicy) + privacyPolicy.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        spanTnCText.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                view.context.startActivity(Intent(view.context, TermsAndConditionsActivity::class.java))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = primaryContentColor
                ds.isUnderlineText = showLoyalty
            }
        },
            tncloggingText.lastIndexOf(tnc),
            tncloggingText.lastIndexOf(tnc) + tnc.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod the clickable spans draw but taps never reach onClick.
        termsOfService.movementMethod = LinkMovementMethod.getInstance()
        termsOfService.text = spanTnCText
    }

    companion object
}
