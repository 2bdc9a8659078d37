package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Binding for the story screen; the error page is an included layout, so it is exposed as its own
 * nested binding rather than a plain view.
 */
public final class FragmentStoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LoadingErrorPageBinding errorPage;

    @NonNull
    public final LoadingIndicatorView loadingIndicatorView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private FragmentStoryBinding(@NonNull RelativeLayout rootView,
            @NonNull LoadingErrorPageBinding errorPage,
            @NonNull LoadingIndicatorView loadingIndicatorView,
            @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.errorPage = errorPage;
        this.loadingIndicatorView = loadingIndicatorView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Lookups run in a fixed order, so when several views are missing the error names only the
        // first of them.
        missingId: {
            id = R.id.error_page;
            View errorPage = ViewBindings.findChildViewById(rootView, id);
            if (errorPage == null) {
                break missingId;
            }
            // The nested bind runs its own lookups and throws its own missing-view error, naming
            // an id inside the included layout rather than error_page.
            LoadingErrorPageBinding binding_errorPage = LoadingErrorPageBinding.bind(errorPage);

            id = R.id.loading_indicator_view;
            LoadingIndicatorView loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicatorView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Root must be a RelativeLayout; any other type throws ClassCastException here after
            // all lookups succeed.
            return new FragmentStoryBinding((RelativeLayout) rootView, binding_errorPage,
                    loadingIndicatorView, recyclerView, toolbar);
        }
        // Only reached via break, so id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
