package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Binding for the early-access result screen. It holds nine required children besides the root,
 * all final and non-null once bind() returns.
 */
public final class FragmentEarlyAccessResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton done;
    @NonNull
    public final AppCompatTextView getReadyToScore;
    @NonNull
    public final AppCompatButton goToRewardLocker;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatImageView logo;
    @NonNull
    public final AppCompatTextView welcomeToUaRewards;
    @NonNull
    public final AppCompatTextView youAreIn;

    /**
     * Private constructor, reached only through bind(), so every argument has already passed a
     * null check.
     */
    private FragmentEarlyAccessResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton done, @NonNull AppCompatTextView getReadyToScore,
            @NonNull AppCompatButton goToRewardLocker, @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart, @NonNull AppCompatImageView image,
            @NonNull AppCompatImageView logo, @NonNull AppCompatTextView welcomeToUaRewards,
            @NonNull AppCompatTextView youAreIn) {
        this.rootView = rootView;
        this.done = done;
        this.getReadyToScore = getReadyToScore;
        this.goToRewardLocker = goToRewardLocker;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.image = image;
        this.logo = logo;
        this.welcomeToUaRewards = welcomeToUaRewards;
        this.youAreIn = youAreIn;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEarlyAccessResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent stays false here so the return value is the inflated root itself. That
        // root is what bind() searches and casts to ConstraintLayout. parent supplies the layout
        // params.
        View root = inflater.inflate(R.layout.fragment_early_access_result, parent, false);
        if (attachToParent) {
            // The manual attach happens only on request, and only after inflation has finished.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEarlyAccessResultBinding bind(@NonNull View rootView) {
        // Assigned before every lookup so the error path knows which ID was last tried.
        int id;
        // Leaving this block means some required view was not found. Falling through always
        // throws.
        missingId: {
            id = R.id.done;
            AppCompatButton done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.get_ready_to_score;
            AppCompatTextView getReadyToScore = ViewBindings.findChildViewById(rootView, id);
            if (getReadyToScore == null) {
                break missingId;
            }

            id = R.id.go_to_reward_locker;
            AppCompatButton goToRewardLocker = ViewBindings.findChildViewById(rootView, id);
            if (goToRewardLocker == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.logo;
            AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.welcome_to_ua_rewards;
            AppCompatTextView welcomeToUaRewards = ViewBindings.findChildViewById(rootView, id);
            if (welcomeToUaRewards == null) {
                break missingId;
            }

            id = R.id.you_are_in;
            AppCompatTextView youAreIn = ViewBindings.findChildViewById(rootView, id);
            if (youAreIn == null) {
                break missingId;
            }

            return new FragmentEarlyAccessResultBinding((ConstraintLayout) rootView, done,
                    getReadyToScore, goToRewardLocker, guidelineEnd, guidelineStart,
                    image, logo, welcomeToUaRewards, youAreIn);
        }
        // Resolves the failing ID to its resource name for the message. This throws if the ID has
        // no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never hold a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
