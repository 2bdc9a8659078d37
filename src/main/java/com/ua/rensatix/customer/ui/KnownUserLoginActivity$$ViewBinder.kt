package com.ua.rensatix.customer.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import com.paypal.pyplcheckout.R
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.PasswordEditText
import com.ua.rensatix.common.ui.view.AvatarImageView

/**
 * Binds the known user login screen's views and click handlers onto the activity, after the parent
 * binder has bound the fields it owns.
 */
class `KnownUserLoginActivity$$ViewBinder`<T : KnownUserLoginActivity> : `IdentityActivity$$ViewBinder`<T>() {
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any?) {
        // The parent binds first, so this binder only adds the fields of this screen; unbind
        // mirrors this by letting the parent clear its own fields first.
        super.bind(finder, target, source)

        // findRequiredView throws if the id is missing from the layout, so each of these ids must
        // exist in every layout the activity inflates.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'") as Toolbar

        target.knownUserLoginView = finder.findRequiredView(source, R.id.known_user_login_view, "field 'knownUserLoginView'")
        target.knownUserAvatar = finder.castView(finder.findRequiredView(source, R.id.known_user_avatar, "field 'knownUserAvatar'"), R.id.known_user_avatar, "field 'knownUserAvatar'") as AvatarImageView
        target.knownUserAvatarPlaceholder = finder.castView(finder.findRequiredView(source, R.id.known_user_avatar_placeholder, "field 'knownUserAvatarPlaceholder'"), R.id.known_user_avatar_placeholder, "field 'knownUserAvatarPlaceholder'") as AvatarImageView
        target.knownUserAvatarBg = finder.castView(finder.findRequiredView(source, R.id.known_user_avatar_bg, "field 'knownUserAvatarBg'"), R.id.known_user_avatar_bg, "field 'knownUserAvatarBg'") as ImageView
        target.knownUserAvatarBgMask = finder.findRequiredView(source, R.id.known_user_avatar_bg_mask, "field 'knownUserAvatarBgMask'")
        target.knownUserAvatarBgPlaceholder = finder.castView(finder.findRequiredView(source, R.id.known_user_avatar_bg_placeholder, "field 'knownUserAvatarBgPlaceholder'"), R.id.known_user_avatar_bg_placeholder, "field 'knownUserAvatarBgPlaceholder'") as ImageView
        target.knownUserAvatarBgFadeView = finder.findRequiredView(source, R.id.known_user_avatar_bg_fade_view, "field 'knownUserAvatarBgFadeView'")
        target.knownUserWelcomeBack = finder.castView(finder.findRequiredView(source, R.id.known_user_welcome_back, "field 'knownUserWelcomeBack'"), R.id.known_user_welcome_back, "field 'knownUserWelcomeBack'") as ArmourTextView
        target.knownUserWelcomeBackSubtitle = finder.castView(finder.findRequiredView(source, R.id.known_user_welcome_back_subtitle, "field 'knownUserWelcomeBackSubtitle'"), R.id.known_user_welcome_back_subtitle, "field 'knownUserWelcomeBackSubtitle'") as ArmourTextView
        target.knownUserInputPassword = finder.castView(finder.findRequiredView(source, R.id.known_user_input_password, "field 'knownUserInputPassword'"), R.id.known_user_input_password, "field 'knownUserInputPassword'") as PasswordEditText
        target.knownUserErrorView = finder.castView(finder.findRequiredView(source, R.id.known_user_error_view, "field 'knownUserErrorView'"), R.id.known_user_error_view, "field 'knownUserErrorView'") as ArmourTextView
        // The same view is bound as a field and given a click handler, so it is looked up once and
        // reused for both.
        var view: View = finder.findRequiredView(source, R.id.known_user_facebook_login_button, "field 'knownUserFacebookLoginButton' and method 'onFacebookLoginForKnownUser'")
        target.knownUserFacebookLoginButton = finder.castView(view, R.id.known_user_facebook_login_button, "field 'knownUserFacebookLoginButton'") as FrameLayout
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap starts the login only once.
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                target.onFacebookLoginForKnownUser()
            }
        })

        target.knownUserNotYou = finder.castView(finder.findRequiredView(source, R.id.known_user_not_you, "field 'knownUserNotYou'"), R.id.known_user_not_you, "field 'knownUserNotYou'") as ArmourTextView
        target.termsAndConditions = finder.castView(finder.findRequiredView(source, R.id.terms_and_conditions, "field 'termsAndConditions'"), R.id.terms_and_conditions, "field 'termsAndConditions'") as TextView


        // These views are never stored on the target; only their click handlers are set, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.known_user_login_button, "method 'onKnownUserLogin\$uashop_2_16_2_11042021_defaultMainRelease'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                target.onKnownUserLogin()
            }
        })
        view = finder.findRequiredView(source, R.id.known_user_forgot_password_button, "method 'forgotPassword\$uashop_2_16_2_11042021_defaultMainRelease'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                target.forgotPassword()
            }
        })
    }

    /**
     * Clears every field set in bind so the activity holds no stale views after unbinding; any
     * field added to bind needs a matching line here.
     */
    override fun unbind(target: T) {
        super.unbind(target)
        target.toolbar = null
        target.knownUserLoginView = null
        target.knownUserAvatar = null
        target.knownUserAvatarPlaceholder = null
        target.knownUserAvatarBg = null
        target.knownUserAvatarBgMask = null
        target.knownUserAvatarBgPlaceholder = null
        target.knownUserAvatarBgFadeView = null
        target.knownUserWelcomeBack = null
        target.knownUserWelcomeBackSubtitle = null
        target.knownUserInputPassword = null
        target.knownUserErrorView = null
        target.knownUserFacebookLoginButton = null
        target.knownUserNotYou = null
        target.termsAndConditions = null
    }
}
