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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ua.rensatix.R;

/**
 * Binding for the early-access modal. It covers fourteen required children, including two
 * Guidelines and a CircularProgressIndicator. Every public field is final and non-null once bind()
 * returns.
 */
public final class FragmentEarlyAccessModalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView earlyAccessToGear;
    @NonNull
    public final AppCompatTextView expertTrainingTips;
    @NonNull
    public final AppCompatTextView gearUp;
    @NonNull
    public final AppCompatTextView getReadyToScore;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatButton join;
    @NonNull
    public final AppCompatTextView joinNowForFree;
    @NonNull
    public final AppCompatButton login;
    @NonNull
    public final AppCompatImageView logo;
    @NonNull
    public final AppCompatTextView memberExclusiveOffers;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final AppCompatTextView twoTimesPoints;

    /**
     * Private constructor. Instances come only from inflate() or bind(), and both check every
     * child view.
     */
    private FragmentEarlyAccessModalBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView earlyAccessToGear,
            @NonNull AppCompatTextView expertTrainingTips, @NonNull AppCompatTextView gearUp,
            @NonNull AppCompatTextView getReadyToScore, @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart, @NonNull AppCompatImageView image,
            @NonNull AppCompatButton join, @NonNull AppCompatTextView joinNowForFree,
            @NonNull AppCompatButton login, @NonNull AppCompatImageView logo,
            @NonNull AppCompatTextView memberExclusiveOffers,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull AppCompatTextView twoTimesPoints) {
        this.rootView = rootView;
        this.earlyAccessToGear = earlyAccessToGear;
        this.expertTrainingTips = expertTrainingTips;
        this.gearUp = gearUp;
        this.getReadyToScore = getReadyToScore;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.image = image;
        this.join = join;
        this.joinNowForFree = joinNowForFree;
        this.login = login;
        this.logo = logo;
        this.memberExclusiveOffers = memberExclusiveOffers;
        this.progressIndicator = progressIndicator;
        this.twoTimesPoints = twoTimesPoints;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEarlyAccessModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that inflate returns the layout's own root rather
        // than the parent. bind() needs that root, because it searches beneath it and casts it to
        // ConstraintLayout. parent is still passed so the root's layout params are generated from
        // it.
        View root = inflater.inflate(R.layout.fragment_early_access_modal, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflating. The returned root is then the new child,
            // not the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEarlyAccessModalBinding bind(@NonNull View rootView) {
        // Holds the last ID attempted, so the error path after the block can report which view was
        // missing.
        int id;
        // Breaking from this label skips the constructor call and goes straight to the exception,
        // so no binding is ever built with a missing view.
        missingId: {
            id = R.id.early_access_to_gear;
            AppCompatTextView earlyAccessToGear = ViewBindings.findChildViewById(rootView, id);
            if (earlyAccessToGear == null) {
                break missingId;
            }

            id = R.id.expert_training_tips;
            AppCompatTextView expertTrainingTips = ViewBindings.findChildViewById(rootView, id);
            if (expertTrainingTips == null) {
                break missingId;
            }

            id = R.id.gear_up;
            AppCompatTextView gearUp = ViewBindings.findChildViewById(rootView, id);
            if (gearUp == null) {
                break missingId;
            }

            id = R.id.get_ready_to_score;
            AppCompatTextView getReadyToScore = ViewBindings.findChildViewById(rootView, id);
            if (getReadyToScore == null) {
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

            id = R.id.join;
            AppCompatButton join = ViewBindings.findChildViewById(rootView, id);
            if (join == null) {
                break missingId;
            }

            id = R.id.join_now_for_free;
            AppCompatTextView joinNowForFree = ViewBindings.findChildViewById(rootView, id);
            if (joinNowForFree == null) {
                break missingId;
            }

            id = R.id.login;
            AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.logo;
            AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.member_exclusive_offers;
            AppCompatTextView memberExclusiveOffers = ViewBindings.findChildViewById(rootView, id);
            if (memberExclusiveOffers == null) {
                break missingId;
            }

            // The lookup returns a value already typed as CircularProgressIndicator. If a view
            // with this ID has a different type, the assignment throws ClassCastException, not the
            // missing-view exception.
            id = R.id.progress_indicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.two_times_points;
            AppCompatTextView twoTimesPoints = ViewBindings.findChildViewById(rootView, id);
            if (twoTimesPoints == null) {
                break missingId;
            }

            return new FragmentEarlyAccessModalBinding((ConstraintLayout) rootView, earlyAccessToGear,
                    expertTrainingTips, gearUp, getReadyToScore, guidelineEnd, guidelineStart,
                    image, join, joinNowForFree, login, logo, memberExclusiveOffers,
                    progressIndicator, twoTimesPoints);
        }
        // Turns the numeric ID into a readable resource name for the message. An ID with no
        // resource entry throws here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Any missing required view fails fast with its name, rather than leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
