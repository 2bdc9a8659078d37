package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * View binding for the layout '<b>fragment_good_news</b>'
 */
public final class FragmentGoodNewsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton createAccount;

    /**
     * A ConstraintLayout Group found by id like any child; it has to exist in the layout even if
     * the screen only uses the logged-in Group.
     */
    @NonNull
    public final Group goodNewsLayoutGroupGuestUser;

    @NonNull
    public final Group goodNewsLayoutGroupLoggedInUser;

    @NonNull
    public final AppCompatButton joinUaRewardLocker;

    @NonNull
    public final LoadingIndicatorView loadingIndicator;

    @NonNull
    public final AppCompatButton login;

    @NonNull
    public final AppCompatTextView loyaltyJoinForFree;

    @NonNull
    public final AppCompatTextView loyaltyJoinMessageLoggedIn;

    @NonNull
    public final AppCompatTextView loyaltyJoinMessageNotLoggedIn;

    @NonNull
    public final AppCompatImageView loyaltyLogoImage;

    @NonNull
    public final AppCompatTextView loyaltyUaRewardsIsInYourArea;

    @NonNull
    public final AppCompatTextView termsOfService;

    @NonNull
    public final Toolbar toolbar;

    private FragmentGoodNewsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton createAccount,
            @NonNull Group goodNewsLayoutGroupGuestUser, @NonNull Group goodNewsLayoutGroupLoggedInUser,
            @NonNull AppCompatButton joinUaRewardLocker,
            @NonNull LoadingIndicatorView loadingIndicator,
            @NonNull AppCompatButton login, @NonNull AppCompatTextView loyaltyJoinForFree,
            @NonNull AppCompatTextView loyaltyJoinMessageLoggedIn,
            @NonNull AppCompatTextView loyaltyJoinMessageNotLoggedIn,
            @NonNull AppCompatImageView loyaltyLogoImage,
            @NonNull AppCompatTextView loyaltyUaRewardsIsInYourArea,
            @NonNull AppCompatTextView termsOfService, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.createAccount = createAccount;
        this.goodNewsLayoutGroupGuestUser = goodNewsLayoutGroupGuestUser;
        this.goodNewsLayoutGroupLoggedInUser = goodNewsLayoutGroupLoggedInUser;
        this.joinUaRewardLocker = joinUaRewardLocker;
        this.loadingIndicator = loadingIndicator;
        this.login = login;
        this.loyaltyJoinForFree = loyaltyJoinForFree;
        this.loyaltyJoinMessageLoggedIn = loyaltyJoinMessageLoggedIn;
        this.loyaltyJoinMessageNotLoggedIn = loyaltyJoinMessageNotLoggedIn;
        this.loyaltyLogoImage = loyaltyLogoImage;
        this.loyaltyUaRewardsIsInYourArea = loyaltyUaRewardsIsInYourArea;
        this.termsOfService = termsOfService;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks thirteen children in a fixed order, so a layout missing several reports only the
     * first, such as create_account ahead of toolbar.
     */
    @NonNull
    public static FragmentGoodNewsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.create_account;
            AppCompatButton createAccount = ViewBindings.findChildViewById(rootView, id);
            if (createAccount == null) {
                break missingId;
            }

            // Both Groups are required; a layout that drops either one throws here rather than
            // leaving a null field.
            id = R.id.good_news_layout_group_guest_user;
            Group goodNewsLayoutGroupGuestUser = ViewBindings.findChildViewById(rootView, id);
            if (goodNewsLayoutGroupGuestUser == null) {
                break missingId;
            }

            id = R.id.good_news_layout_group_logged_in_user;
            Group goodNewsLayoutGroupLoggedInUser = ViewBindings.findChildViewById(rootView, id);
            if (goodNewsLayoutGroupLoggedInUser == null) {
                break missingId;
            }

            id = R.id.join_ua_reward_locker;
            AppCompatButton joinUaRewardLocker = ViewBindings.findChildViewById(rootView, id);
            if (joinUaRewardLocker == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.login;
            AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.loyalty_join_for_free;
            AppCompatTextView loyaltyJoinForFree = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyJoinForFree == null) {
                break missingId;
            }

            id = R.id.loyalty_join_message_logged_in;
            AppCompatTextView loyaltyJoinMessageLoggedIn = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyJoinMessageLoggedIn == null) {
                break missingId;
            }

            id = R.id.loyalty_join_message_not_logged_in;
            AppCompatTextView loyaltyJoinMessageNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyJoinMessageNotLoggedIn == null) {
                break missingId;
            }

            id = R.id.loyalty_logo_image;
            AppCompatImageView loyaltyLogoImage = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyLogoImage == null) {
                break missingId;
            }

            id = R.id.loyalty_ua_rewards_is_in_your_area;
            AppCompatTextView loyaltyUaRewardsIsInYourArea = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyUaRewardsIsInYourArea == null) {
                break missingId;
            }

            id = R.id.terms_of_service;
            AppCompatTextView termsOfService = ViewBindings.findChildViewById(rootView, id);
            if (termsOfService == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentGoodNewsBinding((ConstraintLayout) rootView, createAccount,
                    goodNewsLayoutGroupGuestUser, goodNewsLayoutGroupLoggedInUser,
                    joinUaRewardLocker, loadingIndicator, login, loyaltyJoinForFree,
                    loyaltyJoinMessageLoggedIn, loyaltyJoinMessageNotLoggedIn, loyaltyLogoImage,
                    loyaltyUaRewardsIsInYourArea, termsOfService, toolbar);
        }
        // Runs only after a break, so id still names the view that was missing, not the last one
        // in the list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
