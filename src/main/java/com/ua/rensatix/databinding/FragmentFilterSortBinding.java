package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.common.ui.view.AnimatedImageView;
import com.ua.rensatix.R;

/**
 * Binding for the filter and sort sheet. Note that toolbar is an AppCompatTextView here, not a
 * Toolbar, and both dividers are plain Views.
 */
public final class FragmentFilterSortBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView dragHandle;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final AnimatedImageView loadingIndicator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatButton reset;
    @NonNull
    public final AppCompatButton showResults;
    @NonNull
    public final AppCompatTextView toolbar;

    /**
     * Private constructor. bind() is the only entry point, and it null-checks every argument
     * first.
     */
    private FragmentFilterSortBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView dragHandle, @NonNull View footerDivider,
            @NonNull View headerDivider, @NonNull AnimatedImageView loadingIndicator,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatButton reset,
            @NonNull AppCompatButton showResults, @NonNull AppCompatTextView toolbar) {
        this.rootView = rootView;
        this.dragHandle = dragHandle;
        this.footerDivider = footerDivider;
        this.headerDivider = headerDivider;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
        this.reset = reset;
        this.showResults = showResults;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterSortBinding bind(@NonNull View rootView) {
        // Remembers the ID of the current lookup so a failure can be reported by name after the
        // block.
        int id;
        // A break from here means a required child is absent. No instance is built, and the code
        // below throws.
        missingId: {
            id = R.id.drag_handle;
            AppCompatImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
            if (dragHandle == null) {
                break missingId;
            }

            id = R.id.footer_divider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            id = R.id.header_divider;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            // The lookup result is typed as the app's AnimatedImageView. A same-ID view of another
            // type throws ClassCastException here instead of being reported as missing.
            AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reset;
            AppCompatButton reset = ViewBindings.findChildViewById(rootView, id);
            if (reset == null) {
                break missingId;
            }

            id = R.id.show_results;
            AppCompatButton showResults = ViewBindings.findChildViewById(rootView, id);
            if (showResults == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar ID is found as an AppCompatTextView in this layout. A real Toolbar under
            // that ID would fail the cast.
            AppCompatTextView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentFilterSortBinding((ConstraintLayout) rootView, dragHandle,
                    footerDivider, headerDivider, loadingIndicator, recyclerView, reset, showResults,
                    toolbar);
        }
        // Converts the numeric ID to a readable resource name for the error message. An ID with no
        // resource entry throws here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast with the missing view's name, so no field is left null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
