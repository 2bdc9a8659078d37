package com.ua.rensatix.customer.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.Bind
import butterknife.ButterKnife
import butterknife.OnClick

import com.adobe.marketing.mobile.MobileCore
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.ua.zenvenix.ecomm.components.common.AuthConfiguration
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.PasswordEditText
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.view.AvatarImageView
import com.ua.rensatix.common.util.ShopUtils

import javax.inject.Inject

import timber.log.Timber

class KnownUserLoginActivity : IdentityActivity() {

    private var facebookCallbackManager: CallbackManager? = null

    @Bind(R.id.known_user_avatar)
    lateinit var knownUserAvatar: AvatarImageView

    @Bind(R.id.known_user_avatar_bg)
    lateinit var knownUserAvatarBg: ImageView

    @Bind(R.id.known_user_avatar_bg_fade_view)
    lateinit var knownUserAvatarBgFadeView: View

    @Bind(R.id.known_user_avatar_bg_mask)
    lateinit var knownUserAvatarBgMask: View

    @Bind(R.id.known_user_avatar_bg_placeholder)
    lateinit var knownUserAvatarBgPlaceholder: ImageView

    @Bind(R.id.known_user_avatar_placeholder)
    lateinit var knownUserAvatarPlaceholder: AvatarImageView

    @Bind(R.id.known_user_error_view)
    lateinit var knownUserErrorView: ArmourTextView

    @Bind(R.id.known_user_facebook_login_button)
    lateinit var knownUserFacebookLoginButton: FrameLayout

    @Bind(R.id.known_user_input_password)
    lateinit var knownUserInputPassword: PasswordEditText

    @Bind(R.id.known_user_login_view)
    lateinit var knownUserLoginView: View

    @Bind(R.id.known_user_not_you)
    lateinit var knownUserNotYou: ArmourTextView

    @Bind(R.id.known_user_welcome_back)
    lateinit var knownUserWelcomeBack: ArmourTextView

    @Bind(R.id.known_user_welcome_back_subtitle)
    lateinit var knownUserWelcomeBackSubtitle: ArmourTextView

    @Inject
    lateinit var picasso: Picasso

    @Bind(R.id.terms_and_conditions)
    lateinit var termsAndConditions: TextView

    @Bind(R.id.toolbar)
    lateinit var toolbar: Toolbar

    private var editorActionListener: TextView.OnEditorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(textView: TextView?, id: Int, event: KeyEvent?): Boolean {
            // The low byte of the action id is masked off, so DONE matches even when flag bits are
            // set in the upper bits of the editor action value.
            when (id.and(0xff)) {
                EditorInfo.IME_ACTION_DONE -> {
                    knownUserInputPassword.clearFocus()
                    hideKeyboard()
                    return true
                }
            }
            // Returning false for any other action leaves it to the default handling of the field.
            return false
        }
    }

    private fun hideErrorViews() {
        knownUserErrorView.visibility = View.GONE
    }

    private fun initFacebookLogin() {
        hideKeyboard()
        toolbar.requestFocus()
        hideErrorViews()
        loadingIndicator.visibility = View.VISIBLE
        val accessToken = AccessToken.getCurrentAccessToken()
        // An existing token skips the Facebook dialog and goes straight to the backend login.
        if (accessToken != null) {
            val authToken = accessToken.token
            val userId = accessToken.userId
            Timber.e("Attempting Facebook login")
            identityPresenter.doLoginWithFacebook(this, userId, authToken)
        } else {
            Timber.e("Attempting to get facebook access token with email read permissions..")
            // Without a current access token the login dialog is opened first; the callback then
            // continues the flow, and its result arrives through onActivityResult.
            LoginManager.getInstance().logInWithReadPermissions(this, facebookReadPermission)
            LoginManager.getInstance().registerCallback(facebookCallbackManager, facebookCallBack)
        }
    }

    private fun setupKnownUserLoginState(isReauth: Boolean) {
        knownUserLoginView.visibility = View.VISIBLE
        knownUserNotYou.setOnClickListener(KnownUserLoginActivitySetupKnownUserLoginStateClosure(this, isReauth))
        knownUserInputPassword.enableValidation(false)
        knownUserInputPassword.setImeOptionWithListener(EditorInfo.IME_ACTION_DONE, editorActionListener)
        setTnCText(termsAndConditions)
        // An avatar already held for the current user wins over the one from the auth
        // configuration.
        val profilePictureUri = if (currentUserAvatar == null) authConfiguration?.profilePictureUri else currentUserAvatar
        if (profilePictureUri != null) {
            knownUserAvatarBgPlaceholder.visibility = View.GONE
            val target = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    knownUserAvatar.setBitmap(bitmap)
                    EcommUiUtils.crossfade(knownUserAvatar, knownUserAvatarPlaceholder, 1000)
                    ShopUtils.loadBlurredImageAsync(this@KnownUserLoginActivity, bitmap, knownUserAvatarBg)
                    EcommUiUtils.crossfade(knownUserAvatarBg, knownUserAvatarBgFadeView, 1000)
                    knownUserAvatarBgMask.visibility = View.VISIBLE
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                }
            }
            picasso.load(profilePictureUri).into(target)
            // Picasso holds its Target weakly, so the anonymous target is stored as the view tag
            // to keep it reachable until the bitmap arrives.
            knownUserAvatar.tag = target
        } else {
            knownUserAvatarBgMask.visibility = View.GONE
        }
        when (isReauth) {
            false -> {
                knownUserWelcomeBack.text = resources.getString(R.string.login_welcome_back, authConfiguration?.firstName)
                val subtitleText = resources.getString(R.string.login_welcome_back_subtitle, authConfiguration?.emailAddress)
                val subTitleSpannable = SpannableString(subtitleText)
                val bss = StyleSpan(Typeface.BOLD)
                // the e-mail address ends the subtitle, so it is bolded from its start to the end
                var paddingIndex = 0
                // Bolding assumes the formatted subtitle ends with the e-mail address; with a null
                // address no span is applied and the plain text is shown.
                paddingIndex = if (authConfiguration?.emailAddress != null) subtitleText.length - authConfiguration?.emailAddress!!.length else 0
                if (authConfiguration?.emailAddress != null)
                    // INCLUSIVE_EXCLUSIVE bolds from the start of the address up to the end of the
                    // string, e.g. a 40-char subtitle with a 15-char address gets the span 25..40.
                    subTitleSpannable.setSpan(bss, paddingIndex, paddingIndex + authConfiguration?.emailAddress!!.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                knownUserWelcomeBackSubtitle.text = subTitleSpannable
            }
            true -> {
                knownUserWelcomeBack.text = resources.getString(R.string.login_welcome_back, currentUserFirstName)
            }
        }
    }

    override fun continueFacebookLogin(userId: String?, accessToken: String?) {
        Timber.e("Attempting Facebook login..")
        // Both values are needed; if either is null nothing is sent and the loading indicator
        // stays as it was.
        if (userId != null && accessToken != null)
            identityPresenter.doLoginWithFacebook(this, userId, accessToken)
    }

    override fun displayFacebookAuthError() {
        Timber.e("Facebook auth failed")
        loadingIndicator.visibility = View.GONE
        knownUserErrorView.text = resources.getString(R.string.facebook_login_error)
        knownUserErrorView.visibility = View.VISIBLE
    }

    @OnClick(R.id.known_user_forgot_password_button)
    internal fun forgotPassword() {
        Timber.e("Clicked")
        startActivity(Intent(this, ResetPasswordActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Facebook SDK delivers its login result only through this forward, so the callback
        // manager must see every activity result.
        facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAuthConfigured(authConfiguration: AuthConfiguration) {
        this.authConfiguration = authConfiguration
        // Marks the configuration as fetched so onResume does not request it again.
        isAuthConfigurationSet = true

        // Only e-mail accounts get the welcome-back subtitle with the address; every other type is
        // treated as re-authentication.
        when (authConfiguration.type) {
            AuthConfiguration.AuthType.EMAIL -> {
                setupKnownUserLoginState(false)
            }
            else -> setupKnownUserLoginState(true)
        }
        // Hidden only after the views are set up, so the spinner covers the configuration request
        // started in onResume.
        loadingIndicator.visibility = View.GONE
    }

    override fun onAuthenticated(cartItemsMerged: Boolean) {
        Timber.e("User logged in successfully")
        knownUserErrorView.visibility = View.GONE
        loadingIndicator.visibility = View.GONE

        when (authConfiguration?.type) {
            AuthConfiguration.AuthType.EMAIL -> super.onAuthenticated(cartItemsMerged)
            AuthConfiguration.AuthType.FACEBOOK -> super.onAuthenticated(cartItemsMerged)
            else -> super.onAuthenticated(cartItemsMerged)
        }
        // toString on a null type reports "null" rather than failing.
        analyticsManager.loginSuccess(authConfiguration?.type.toString())
    }

    override fun onAuthenticationError(e: UacapiApolloException) {
        Timber.e("type: %s, message: %s, authConfiguration.type: %s", e.type.toString(), e.message, authConfiguration?.type);
        loadingIndicator.visibility = View.GONE
        knownUserErrorView.visibility = View.VISIBLE
        // The original error view stays visible with whatever text it already had; the built
        // message goes only to analytics.
        val error = ShopUtils.updateErrorMessage(e, StringBuilder("Unable to authenticate user due to unexpected error"))
        analyticsManager.loginFailure(authConfiguration?.type.toString(), error.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_known_user_login)
        // Views are bound before injection and toolbar setup, since both the toolbar and the
        // listeners need the bound fields.
        ButterKnife.bind(this)
        component().inject(this)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        // Created here so it exists before any Facebook login can be started from the button.
        facebookCallbackManager = CallbackManager.Factory.create()
        analyticsManager.loginPageStart()
    }

    @OnClick(R.id.known_user_facebook_login_button)
    fun onFacebookLoginForKnownUser() {
        Timber.e("Clicked")
        initFacebookLogin()
    }

    @OnClick(R.id.known_user_login_button)
    internal fun onKnownUserLogin() {
        Timber.e("Clicked")
        hideKeyboard()
        toolbar.requestFocus()
        hideErrorViews()
        // E-mail accounts send the stored address with the password without local validation;
        // other types validate the field first and send only the password.
        when (authConfiguration?.type) {
            AuthConfiguration.AuthType.EMAIL -> {
                loadingIndicator.visibility = View.VISIBLE
                // Characters up to and including space are stripped from both ends of the password
                // before it is sent.
                identityPresenter.doLoginWithCredentials(authConfiguration?.emailAddress.toString(), knownUserInputPassword.value.trim { it <= ' ' }.toString())
            }
            else -> {
                if (knownUserInputPassword.validate()) {
                    loadingIndicator.visibility = View.VISIBLE
                    identityPresenter.doLoginForKnownUser(knownUserInputPassword.value.trim { it <= ' ' }.toString())
                }
            }
        }
    }

    override fun onLogout() {
        resetCartBadge()
        finish()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
        // Configuration is requested on every resume until it has once succeeded.
        if (!isAuthConfigurationSet) {
            Timber.e("Retrieving Auth configuration")
            loadingIndicator.visibility = View.VISIBLE
            identityPresenter.doConfigureAuth()
        }
    }
}
