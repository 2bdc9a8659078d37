package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.common.ui.view.AnimatedImageView;
import com.ua.rensatix.R;

/**
 * Holds the views of this layout; bind() fills every field or throws, so a built instance never
 * has a null field.
 */
public final class FragmentRewardsVideoSeriesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatTextView free;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AnimatedImageView loadingIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so that bind() is the only way in, and every view it receives has already been
     * checked against the layout.
     */
    private FragmentRewardsVideoSeriesBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull AppCompatTextView description, @NonNull AppCompatTextView free,
                                              @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
                                              @NonNull AppCompatImageView image,
                                              @NonNull AnimatedImageView loadingIndicator,
                                              @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView subtitle,
                                              @NonNull AppCompatTextView title, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.description = description;
        this.free = free;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.image = image;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each required child by id in the listed order; the first one absent stops the
     * lookups and is the one reported.
     */
    @NonNull
    public static FragmentRewardsVideoSeriesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break from this block skips the constructor call and falls to the error path with id
        // still holding the failed lookup.
        missingId: {
            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.free;
            AppCompatTextView free = ViewBindings.findChildViewById(rootView, id);
            if (free == null) {
                break missingId;
            }

            // Guidelines take part only in layout constraints, yet they are still required here,
            // so dropping one from the layout makes bind() throw.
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

            // The loading indicator is the app's AnimatedImageView, so the layout must declare
            // that class or a subclass for this assignment to hold.
            id = R.id.loading_indicator;
            AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast expects the layout root to be a ConstraintLayout; a different root type
            // fails here with a ClassCastException, not the missing-view error.
            return new FragmentRewardsVideoSeriesBinding((ConstraintLayout) rootView, description, free,
                    guidelineEnd, guidelineStart, image, loadingIndicator, recyclerView, subtitle, title, toolbar);
        }
        // Only reached after a break, so id names the first view that was not found, and the
        // message carries its resource name, not a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
