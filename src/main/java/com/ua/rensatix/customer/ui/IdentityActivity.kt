package com.ua.rensatix.customer.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Menu
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.Bind

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.ua.zenvenix.ecomm.components.common.AuthConfiguration
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.common.util.CustomTypefaceSpan
import com.ua.rensatix.misc.ui.PrivacyActivity
import com.ua.rensatix.misc.ui.TermsAndConditionsActivity

import javax.inject.Inject

import timber.log.Timber

/**
 * Base for sign-in screens. Subclasses decide how a Facebook failure is shown and how a Facebook
 * user id and token are carried on into the login.
 */
abstract class IdentityActivity : BaseActivity(), IdentityContract.View {

    protected var authConfiguration: AuthConfiguration? = null

    private val emailPermission = "email"

    @Bind(R.id.loading_indicator)
    lateinit var loadingIndicator: LoadingIndicatorView

    @Inject
    lateinit var identityPresenter: IdentityPresenter

    // Read from the "goto_checkout" intent extra on resume
    protected var authenticatedDuringCheckout: Boolean = false
        private set

    protected var isAuthConfigurationSet = false

    /**
     * The Facebook read permissions to request; the list holds only the email permission.
     */
    val facebookReadPermission: List<String> = mutableListOf(emailPermission)

    /**
     * Returns a new callback on each call. Every path that is not a success ends in
     * displayFacebookAuthError, so the user always gets some feedback.
     */
    protected fun getFacebookCallBack(): FacebookCallback<LoginResult> {
        return object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                val accessToken = loginResult.accessToken.token
                val userId = loginResult.accessToken.userId
                Timber.d("FB userId %s", userId)

                // The login cannot go on without both values, so a missing id or token is handled
                // like a failed login.
                if (null == accessToken || null == userId) {
                    // Only whether a token was present is logged, never the token itself.
                    Timber.i("FB request failed with empty user id(%s) or access token(%s)", userId,
                            if (accessToken == null) null else "<redacted>")
                    displayFacebookAuthError()
                } else {
                    // Success
                    continueFacebookLogin(userId, accessToken)
                }
            }

            override fun onCancel() {
                Timber.i("FB login request has been cancelled")
                displayFacebookAuthError()
            }

            override fun onError(e: FacebookException) {
                Timber.d(e, "onError called, unexpected exception scenario occurred during facebook login")
                displayFacebookAuthError()
            }
        }
    }

    protected abstract fun displayFacebookAuthError()

    protected abstract fun continueFacebookLogin(userId: String, accessToken: String)


    /**
     * A merged cart always shows the dialog first, and the dialog finishes the screen when OK is
     * pressed. Inside checkout with no merge, the screen returns RESULT_OK so the caller can go
     * on. Outside checkout with no merge, it finishes without setting a result.
     */
    override fun onAuthenticated(cartItemsMerged: Boolean) {
        // Hidden before any dialog or finish so the spinner never stays over the result.
        loadingIndicator.visibility = View.GONE
        if (authenticatedDuringCheckout) {
            if (cartItemsMerged) {
                displayDialog()
            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else if (cartItemsMerged){
            displayDialog()
        } else {
            finish()
        }
    }

    override fun onAuthConfigured(authConfiguration: AuthConfiguration) {
        // NO-OP
    }

    override fun onLogout() {
        resetCartBadge()
    }

    /**
     * Builds the two-line text "<tos>\n<tc> <and> <privacy>", for example "By continuing you
     * agree\nTerms and Privacy". Each span is placed with indexOf, so it covers the first place
     * that string occurs in the whole text. If one string also appears earlier, for example inside
     * the first line, its span starts at that earlier place.
     */
    protected fun setTnCText(textView: TextView) {
        val termsOfService = getString(R.string.login_tos)
        val tC = getString(R.string.login_tc)
        val and = getString(R.string.login_and)
        val privacyPolicy = getString(R.string.login_privacy)

        val fullText = "$termsOfService\n$tC $and $privacyPolicy"
        val redPlakFont = Typeface.createFromAsset(resources.assets, getString(R.string.neue_plak_ua_text))
        val redPlakFontBold = Typeface.createFromAsset(resources.assets, getString(R.string.neue_plak_ua_text_sm_bd))
        val spannableStringBuilder = SpannableStringBuilder(fullText)
        // The tos line and "and" use the regular face. The two link phrases use the bold face.
        spannableStringBuilder.setSpan(CustomTypefaceSpan("", redPlakFont, resources.getDimension(R.dimen.login_tos_text_size)),
                fullText.indexOf(termsOfService), fullText.indexOf(termsOfService) + termsOfService.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        spannableStringBuilder.setSpan(CustomTypefaceSpan("", redPlakFontBold, resources.getDimension(R.dimen.login_tos_text_size)),
                fullText.indexOf(tC), fullText.indexOf(tC) + tC.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        spannableStringBuilder.setSpan(CustomTypefaceSpan("", redPlakFont, resources.getDimension(R.dimen.login_tos_text_size)),
                fullText.indexOf(and), fullText.indexOf(and) + and.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        spannableStringBuilder.setSpan(CustomTypefaceSpan("", redPlakFontBold, resources.getDimension(R.dimen.login_tos_text_size)),
                fullText.indexOf(privacyPolicy), fullText.indexOf(privacyPolicy) + privacyPolicy.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        // The terms and privacy phrases open their own screens. updateDrawState keeps them in the
        // foreground colour and without an underline.
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@IdentityActivity, TermsAndConditionsActivity::class.java)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@IdentityActivity, R.color.primary_foreground)
                ds.isUnderlineText = false
            }
        }, fullText.indexOf(tC), fullText.indexOf(tC) + tC.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@IdentityActivity, PrivacyActivity::class.java)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@IdentityActivity, R.color.primary_foreground)
                ds.isUnderlineText = false
            }
        }, fullText.indexOf(privacyPolicy), fullText.indexOf(privacyPolicy) + privacyPolicy.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableStringBuilder
        // ClickableSpans get no taps unless this movement method is set.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * When OK is pressed, the screen returns RESULT_OK with cart_items_merged=true, so the caller
     * knows the cart changed.
     */
    private fun displayDialog() {
        ArmourDialog.show(this@IdentityActivity,
                null,
                getString(R.string.authenticated_with_existing_cart_items),
                false,
                object : ArmourDialog.OkClickListener {
                    override fun okClicked() {
                        val intent = Intent()
                        intent.putExtra("cart_items_merged", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                })
    }

    /**
     * The view is unbound before super.onPause, so presenter callbacks stop reaching this screen
     * while it is paused.
     */
    override fun onPause() {
        identityPresenter.unBindView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        hideKeyboard()

        identityPresenter.bindView(this)

        // Read again on every resume. It is false when the extra is absent.
        authenticatedDuringCheckout = intent.getBooleanExtra("goto_checkout", false)
    }
}
