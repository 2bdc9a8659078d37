package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Binding for the traceability details screen, holding only its recycler and toolbar; the root
 * must be a ConstraintLayout.
 */
public final class FragmentTraceabilityDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView traceabilityRecycler;

    @NonNull
    public final Toolbar traceabilityToolbar;

    private FragmentTraceabilityDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView traceabilityRecycler, @NonNull Toolbar traceabilityToolbar) {
        this.rootView = rootView;
        this.traceabilityRecycler = traceabilityRecycler;
        this.traceabilityToolbar = traceabilityToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTraceabilityDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The recycler is checked before the toolbar, so if both are missing only
        // traceability_recycler is reported.
        missingId: {
            id = R.id.traceability_recycler;
            RecyclerView traceabilityRecycler = ViewBindings.findChildViewById(rootView, id);
            if (traceabilityRecycler == null) {
                break missingId;
            }

            id = R.id.traceability_toolbar;
            Toolbar traceabilityToolbar = ViewBindings.findChildViewById(rootView, id);
            if (traceabilityToolbar == null) {
                break missingId;
            }

            return new FragmentTraceabilityDetailsBinding((ConstraintLayout) rootView,
                    traceabilityRecycler, traceabilityToolbar);
        }
        // Resolves the failed id to its resource name for the message; this only runs after a
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
