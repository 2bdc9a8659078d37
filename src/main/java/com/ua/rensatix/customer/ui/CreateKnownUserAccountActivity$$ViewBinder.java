package com.ua.rensatix.customer.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.paypal.pyplcheckout.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.common.ui.view.AvatarImageView;

/**
 * Binds this activity's views and the continue click. It extends the parent binder so fields
 * inherited from IdentityActivity are bound too.
 */
public class CreateKnownUserAccountActivity$$ViewBinder<T extends CreateKnownUserAccountActivity>
        extends IdentityActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so inherited views exist before this activity's views are
        // bound.
        super.bind(finder, target, source);
        // findRequiredView throws if the layout lacks the id, and castView checks the view type. A
        // missing or mismatched view fails at bind time, not at first use.
        target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.displayName = (ArmourTextView) finder.castView(finder.findRequiredView(source, com.ua.rensatix.R.id.known_user_display_name, "field 'displayName'"), com.ua.rensatix.R.id.known_user_display_name, "field 'displayName'");
        target.subtitle = (ArmourTextView) finder.castView(finder.findRequiredView(source, com.ua.rensatix.R.id.known_user_subtitle, "field 'subtitle'"), com.ua.rensatix.R.id.known_user_subtitle, "field 'subtitle'");
        target.notYou = (ArmourTextView) finder.castView(finder.findRequiredView(source, com.ua.rensatix.R.id.known_user_not_you, "field 'notYou'"), com.ua.rensatix.R.id.known_user_not_you, "field 'notYou'");
        target.profilePicture = (AvatarImageView) finder.castView(finder.findRequiredView(source, com.ua.rensatix.R.id.known_user_profile_picture, "field 'profilePicture'"), com.ua.rensatix.R.id.known_user_profile_picture, "field 'profilePicture'");
        target.profilePlaceHolder = (AvatarImageView) finder.castView(finder.findRequiredView(source, com.ua.rensatix.R.id.known_user_profile_picture_placeholder, "field 'profilePlaceHolder'"), com.ua.rensatix.R.id.known_user_profile_picture_placeholder, "field 'profilePlaceHolder'");
        target.blurredBackground = (ImageView) finder.castView(finder.findRequiredView(source, com.ua.rensatix.R.id.known_user_blurred_background_picture, "field 'blurredBackground'"), com.ua.rensatix.R.id.known_user_blurred_background_picture, "field 'blurredBackground'");
        target.blurredBackgroundPlaceHolder = (ImageView) finder.castView(finder.findRequiredView(source, com.ua.rensatix.R.id.known_user_blurred_background_picture_placeholder, "field 'blurredBackgroundPlaceHolder'"), com.ua.rensatix.R.id.known_user_blurred_background_picture_placeholder, "field 'blurredBackgroundPlaceHolder'");
        // No cast is needed because the field is declared as a plain View.
        target.blurredBackgroundOverlay = (View) finder.findRequiredView(source, com.ua.rensatix.R.id.known_user_blurred_background_overlay, "field 'blurredBackgroundOverlay'");
        target.termsAndConditions = (TextView) finder.castView(finder.findRequiredView(source, com.ua.rensatix.R.id.fragment_create_account_terms, "field 'termsAndConditions'"), com.ua.rensatix.R.id.fragment_create_account_terms, "field 'termsAndConditions'");
        View view1 = (View) finder.findRequiredView(source, com.ua.rensatix.R.id.known_user_continue, "method 'onContinue$uashop_2_16_2_11042021_defaultMainRelease'");
        // The debouncing listener drops repeat taps that arrive in quick succession, so one tap
        // starts at most one login request.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onContinue$uashop_2_16_2_11042021_defaultMainRelease();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every view field so the activity no longer holds views after unbind. The click
        // listener stays on the view itself.
        super.unbind(target);
        target.toolbar = null;
        target.displayName = null;
        target.subtitle = null;
        target.notYou = null;
        target.profilePicture = null;
        target.profilePlaceHolder = null;
        target.blurredBackground = null;
        target.blurredBackgroundPlaceHolder = null;
        target.blurredBackgroundOverlay = null;
        target.termsAndConditions = null;
    }
}
