package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * View binding for the layout '<b>fragment_grid_v2</b>'
 */
public final class FragmentGridV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Nested binding built from the included layout's root; its own bind can throw if that layout
     * lacks its required views.
     */
    @NonNull
    public final DividerBinding divider;

    @NonNull
    public final AppCompatImageButton filter;

    @NonNull
    public final AppCompatTextView filterIndicator;

    @NonNull
    public final LoadingIndicatorView loadingIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView results;

    @NonNull
    public final Toolbar toolbar;

    private FragmentGridV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull CoordinatorLayout coordinator, @NonNull DividerBinding divider,
            @NonNull AppCompatImageButton filter, @NonNull AppCompatTextView filterIndicator,
            @NonNull LoadingIndicatorView loadingIndicator, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView results, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.divider = divider;
        this.filter = filter;
        this.filterIndicator = filterIndicator;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
        this.results = results;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks children in a fixed order and builds the divider's binding as soon as the divider is
     * found, before the later lookups.
     */
    @NonNull
    public static FragmentGridV2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // Any failure inside this nested bind propagates at once and is not reported by the
            // outer missing-id message below.
            DividerBinding binding_divider = DividerBinding.bind(divider);

            id = R.id.filter;
            AppCompatImageButton filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.filter_indicator;
            AppCompatTextView filterIndicator = ViewBindings.findChildViewById(rootView, id);
            if (filterIndicator == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.results;
            AppCompatTextView results = ViewBindings.findChildViewById(rootView, id);
            if (results == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentGridV2Binding((ConstraintLayout) rootView, coordinator,
                    binding_divider, filter, filterIndicator, loadingIndicator, recyclerView,
                    results, toolbar);
        }
        // Covers only views this method found missing; id then belongs to the first absent child
        // at this level.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
