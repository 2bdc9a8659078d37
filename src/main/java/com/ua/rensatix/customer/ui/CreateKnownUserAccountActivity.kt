package com.ua.rensatix.customer.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import butterknife.Bind
import butterknife.ButterKnife
import butterknife.OnClick
import com.adobe.marketing.mobile.MobileCore
import com.paypal.pyplcheckout.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.ua.zenvenix.ecomm.components.common.AuthConfiguration
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.common.ui.view.AvatarImageView
import com.ua.rensatix.common.util.ShopUtils
import javax.inject.Inject
import timber.log.Timber

/**
 * Screen that offers account creation for a user already known from another app, using profile
 * data and an access token passed in the launching intent.
 */
class CreateKnownUserAccountActivity : IdentityActivity() {

    private var accountAccessToken: String? = null
    private var accountEmail: String? = null
    private var accountFirstName: String? = null
    private var accountFullName: String? = null
    private var accountProfilePic: String? = null

    @Inject
    lateinit var picasso: Picasso

    @Bind(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @Bind(com.ua.rensatix.R.id.known_user_display_name)
    lateinit var displayName: ArmourTextView
    @Bind(com.ua.rensatix.R.id.known_user_subtitle)
    lateinit var subtitle: ArmourTextView
    @Bind(com.ua.rensatix.R.id.known_user_not_you)
    lateinit var notYou: ArmourTextView
    @Bind(com.ua.rensatix.R.id.known_user_profile_picture)
    lateinit var profilePicture: AvatarImageView
    @Bind(com.ua.rensatix.R.id.known_user_profile_picture_placeholder)
    lateinit var profilePlaceHolder: AvatarImageView
    @Bind(com.ua.rensatix.R.id.known_user_blurred_background_picture)
    lateinit var blurredBackground: ImageView
    @Bind(com.ua.rensatix.R.id.known_user_blurred_background_picture_placeholder)
    lateinit var blurredBackgroundPlaceHolder: ImageView
    @Bind(com.ua.rensatix.R.id.known_user_blurred_background_overlay)
    lateinit var blurredBackgroundOverlay: View
    @Bind(com.ua.rensatix.R.id.fragment_create_account_terms)
    lateinit var termsAndConditions: TextView

    /**
     * Creation-method label sent with the registration-success analytics event.
     */
    private val accountCreationMethod: String = "AsUserFromOtherApp"

    @OnClick(com.ua.rensatix.R.id.known_user_continue)
    internal fun onContinue() {
        Timber.e("Clicked")
        loadingIndicator.visibility = View.VISIBLE
        // Login starts only when the intent carried an access token; with no token the click only
        // shows the loading indicator.
        accountAccessToken?.let {
            identityPresenter.doLoginAsUserFromOtherApp(it)
        }
    }

    private fun setupNotYouClickListener() {
        notYou.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Switches to a new-auth configuration before opening AccountActivity, so the
                // known-user flow is dropped. finish() removes this screen so back does not return
                // to it.
                identityManager.authConfiguration =
                    AuthConfiguration(AuthConfiguration.AuthType.NEW_AUTH)
                val intent = Intent(this@CreateKnownUserAccountActivity, AccountActivity::class.java)
                intent.putExtra("ScreenIndex", 0)
                startActivity(intent)
                finish()
            }
        })
    }

    private fun setupProfileData(intent: Intent) {
        accountEmail = intent.getStringExtra("account_email")
        accountFirstName = intent.getStringExtra("account_first_name")
        accountFullName = intent.getStringExtra("account_display_name")
        accountProfilePic = intent.getStringExtra("account_profile_pic")
        accountAccessToken = intent.getStringExtra("account_access_token")

        setTnCText(termsAndConditions)

        //Set Name
        val displayNameString = String.format(
            getString(com.ua.rensatix.R.string.login_known_user_display_name), accountFirstName
        )
        displayName.text = displayNameString

        //Set Email
        var completeEmail = getString(com.ua.rensatix.R.string.login_known_user_subtitle)
        completeEmail = String.format(completeEmail, accountEmail)
        val completeEmailSpannable = SpannableString(completeEmail)
        val bss = StyleSpan(Typeface.BOLD)
        val startIndex = accountEmail?.let { completeEmail.indexOf(it) } ?: 0
        val endIndex = startIndex + (accountEmail?.length ?: 0)
        completeEmailSpannable.setSpan(bss, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        subtitle.text = completeEmailSpannable
    }

    private fun setupProfilePic() {
        // With no picture URL, the placeholder avatar and background stay as they are.
        if (accountProfilePic != null) {
            val bitmapTarget = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    profilePicture.setBitmap(bitmap)
                    // Each crossfade runs for 1000 ms. The blurred copy is made from the same
                    // bitmap, so the avatar and background always match.
                    EcommUiUtils.crossfade(profilePicture, profilePlaceHolder, 1000)
                    ShopUtils.loadBlurredImageAsync(this@CreateKnownUserAccountActivity, bitmap, blurredBackground)
                    EcommUiUtils.crossfade(blurredBackground, blurredBackgroundPlaceHolder, 1000)
                    blurredBackgroundOverlay.visibility = View.VISIBLE
                }

                // On a failed load, the placeholders stay visible.
                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            }

            // getDimension returns float pixels, which are truncated to an int. The image is
            // resized to that square and then center-cropped, so it fills the round avatar without
            // distortion.
            val dimensionPixelSize = resources.getDimension(com.ua.rensatix.R.dimen.navigation_header_avatar_diameter).toInt()
            picasso
                .load(accountProfilePic)
                .resize(dimensionPixelSize, dimensionPixelSize)
                .centerCrop()
                .into(bitmapTarget)
            // Keeps a strong reference to the target while Picasso loads the image
            profilePicture.tag = bitmapTarget
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun continueFacebookLogin(userId: String, accessToken: String) {
        //Do Nothing
    }

    override fun displayFacebookAuthError() {
        //Do Nothing
    }

    override fun onAuthenticated(cartItemsMerged: Boolean) {
        super.onAuthenticated(cartItemsMerged)
        Timber.e("Known user account created successfully")
        // The email comes from the intent and may be null.
        analyticsManager.registrationSuccess(accountEmail, accountCreationMethod, null)

        ShopUtils.updateLocalGuestSizePreferences(
            null, identityManager.userAuthenticationStatus, preferenceManager
        )
    }

    override fun onAuthenticationError(e: UacapiApolloException) {
        val title = getString(com.ua.rensatix.R.string.dialog_error_title)
        val message = getString(com.ua.rensatix.R.string.create_account_error_message)
        Timber.e("type: %s, message: %s", e.type.toString(), e.message)
        // Hides the indicator shown by onContinue so the screen is usable again behind the dialog.
        loadingIndicator.visibility = View.GONE
        ArmourDialog.show(
            this@CreateKnownUserAccountActivity,
            title,
            message,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Binding
        setContentView(com.ua.rensatix.R.layout.activity_create_known_user_account)
        // Views must be bound and Picasso injected before the setup calls below, which read those
        // lateinit fields.
        ButterKnife.bind(this)
        component().inject(this)
        setupToolbar()

        val intent = intent
        // Profile data is read before the picture is loaded, because setupProfilePic depends on
        // accountProfilePic set here.
        setupProfileData(intent)
        setupNotYouClickListener()
        setupProfilePic()
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
        Timber.e("!")
    }
}
