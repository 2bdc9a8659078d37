package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.R;

/**
 * A ViewBinding implementation for item_order_confirmation_rewards_banner.xml
 */
public final class ItemOrderConfirmationRewardsBannerBinding implements ViewBinding {
    /**
     * The root is cast to ConstraintLayout in bind; the layout's top-level element must stay a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barrier and Group are helper views that still carry ids, so they are looked up and required
     * like any other child.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatButton goToRewardLocker;

    @NonNull
    public final AppCompatTextView pointsWontAppear;

    @NonNull
    public final AppCompatImageView promotionBanner;

    @NonNull
    public final Group promotionBannerGroup;

    @NonNull
    public final AppCompatTextView rewardPoints;

    @NonNull
    public final AppCompatImageView rewardPointsBanner;

    @NonNull
    public final Group rewardPointsBannerGroup;

    @NonNull
    public final AppCompatImageView rewardPointsBrackets;

    @NonNull
    public final AppCompatTextView rewardsEarnedPoints;

    @NonNull
    public final Group rewardsExperienceSurvey;

    @NonNull
    public final AppCompatTextView rewardsExperienceSurveyBanner;

    @NonNull
    public final AppCompatButton rewardsExperienceSurveyButton;

    @NonNull
    public final AppCompatImageView rewardsLogo;

    @NonNull
    public final AppCompatTextView youJustScored;

    /**
     * Private; only bind creates instances, after all fifteen child views have been found.
     */
    private ItemOrderConfirmationRewardsBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull AppCompatButton goToRewardLocker,
            @NonNull AppCompatTextView pointsWontAppear,
            @NonNull AppCompatImageView promotionBanner, @NonNull Group promotionBannerGroup,
            @NonNull AppCompatTextView rewardPoints, @NonNull AppCompatImageView rewardPointsBanner,
            @NonNull Group rewardPointsBannerGroup,
            @NonNull AppCompatImageView rewardPointsBrackets,
            @NonNull AppCompatTextView rewardsEarnedPoints, @NonNull Group rewardsExperienceSurvey,
            @NonNull AppCompatTextView rewardsExperienceSurveyBanner,
            @NonNull AppCompatButton rewardsExperienceSurveyButton,
            @NonNull AppCompatImageView rewardsLogo, @NonNull AppCompatTextView youJustScored) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.goToRewardLocker = goToRewardLocker;
        this.pointsWontAppear = pointsWontAppear;
        this.promotionBanner = promotionBanner;
        this.promotionBannerGroup = promotionBannerGroup;
        this.rewardPoints = rewardPoints;
        this.rewardPointsBanner = rewardPointsBanner;
        this.rewardPointsBannerGroup = rewardPointsBannerGroup;
        this.rewardPointsBrackets = rewardPointsBrackets;
        this.rewardsEarnedPoints = rewardsEarnedPoints;
        this.rewardsExperienceSurvey = rewardsExperienceSurvey;
        this.rewardsExperienceSurveyBanner = rewardsExperienceSurveyBanner;
        this.rewardsExperienceSurveyButton = rewardsExperienceSurveyButton;
        this.rewardsLogo = rewardsLogo;
        this.youJustScored = youJustScored;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderConfirmationRewardsBannerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; callers that need params from a container use
        // the three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderConfirmationRewardsBannerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false passed here keeps inflate from attaching, so a parent used for params is
        // attached below only when asked.
        View root = inflater.inflate(R.layout.item_order_confirmation_rewards_banner, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderConfirmationRewardsBannerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each failed lookup breaks out with id set to that view, so the error names the first
        // missing one in this order.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.go_to_reward_locker;
            AppCompatButton goToRewardLocker = ViewBindings.findChildViewById(rootView, id);
            if (goToRewardLocker == null) {
                break missingId;
            }

            id = R.id.points_wont_appear;
            AppCompatTextView pointsWontAppear = ViewBindings.findChildViewById(rootView, id);
            if (pointsWontAppear == null) {
                break missingId;
            }

            id = R.id.promotion_banner;
            AppCompatImageView promotionBanner = ViewBindings.findChildViewById(rootView, id);
            if (promotionBanner == null) {
                break missingId;
            }

            id = R.id.promotion_banner_group;
            Group promotionBannerGroup = ViewBindings.findChildViewById(rootView, id);
            if (promotionBannerGroup == null) {
                break missingId;
            }

            id = R.id.reward_points;
            AppCompatTextView rewardPoints = ViewBindings.findChildViewById(rootView, id);
            if (rewardPoints == null) {
                break missingId;
            }

            id = R.id.reward_points_banner;
            AppCompatImageView rewardPointsBanner = ViewBindings.findChildViewById(rootView, id);
            if (rewardPointsBanner == null) {
                break missingId;
            }

            id = R.id.reward_points_banner_group;
            Group rewardPointsBannerGroup = ViewBindings.findChildViewById(rootView, id);
            if (rewardPointsBannerGroup == null) {
                break missingId;
            }

            id = R.id.reward_points_brackets;
            AppCompatImageView rewardPointsBrackets = ViewBindings.findChildViewById(rootView, id);
            if (rewardPointsBrackets == null) {
                break missingId;
            }

            id = R.id.rewards_earned_points;
            AppCompatTextView rewardsEarnedPoints = ViewBindings.findChildViewById(rootView, id);
            if (rewardsEarnedPoints == null) {
                break missingId;
            }

            id = R.id.rewards_experience_survey;
            Group rewardsExperienceSurvey = ViewBindings.findChildViewById(rootView, id);
            if (rewardsExperienceSurvey == null) {
                break missingId;
            }

            id = R.id.rewards_experience_survey_banner;
            AppCompatTextView rewardsExperienceSurveyBanner = ViewBindings.findChildViewById(rootView, id);
            if (rewardsExperienceSurveyBanner == null) {
                break missingId;
            }

            id = R.id.rewards_experience_survey_button;
            AppCompatButton rewardsExperienceSurveyButton = ViewBindings.findChildViewById(rootView, id);
            if (rewardsExperienceSurveyButton == null) {
                break missingId;
            }

            id = R.id.rewards_logo;
            AppCompatImageView rewardsLogo = ViewBindings.findChildViewById(rootView, id);
            if (rewardsLogo == null) {
                break missingId;
            }

            id = R.id.you_just_scored;
            AppCompatTextView youJustScored = ViewBindings.findChildViewById(rootView, id);
            if (youJustScored == null) {
                break missingId;
            }

            // Reached only when every required view exists; a non-ConstraintLayout root throws
            // ClassCastException here.
            return new ItemOrderConfirmationRewardsBannerBinding((ConstraintLayout) rootView,
                    barrier, goToRewardLocker, pointsWontAppear, promotionBanner,
                    promotionBannerGroup, rewardPoints, rewardPointsBanner, rewardPointsBannerGroup,
                    rewardPointsBrackets, rewardsEarnedPoints, rewardsExperienceSurvey,
                    rewardsExperienceSurveyBanner, rewardsExperienceSurveyButton, rewardsLogo,
                    youJustScored);
        }
        // Converts the saved id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
