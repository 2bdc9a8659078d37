package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Holds the views of this layout, including the nested empty-bag layout through its own binding.
 */
public final class FragmentSavedBagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView cartRecyclerview;

    @NonNull
    public final ContentBagEmptyBinding emptyCart;

    @NonNull
    public final LoadingIndicatorView loadingIndicator;

    @NonNull
    public final Toolbar toolbar;

    private FragmentSavedBagBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull RecyclerView cartRecyclerview, @NonNull ContentBagEmptyBinding emptyCart,
                                    @NonNull LoadingIndicatorView loadingIndicator, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.cartRecyclerview = cartRecyclerview;
        this.emptyCart = emptyCart;
        this.loadingIndicator = loadingIndicator;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks each required view in order and throws, naming the first one missing, before anything
     * is built.
     */
    @NonNull
    public static FragmentSavedBagBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cart_recyclerview;
            RecyclerView cartRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (cartRecyclerview == null) {
                break missingId;
            }

            // The included empty-bag layout is found as a plain View, then wrapped in its own
            // binding.
            id = R.id.empty_cart;
            View emptyCart = ViewBindings.findChildViewById(rootView, id);
            if (emptyCart == null) {
                break missingId;
            }
            // The nested bind() checks the included layout's own children and can throw for an id
            // inside it, before the remaining lookups here run.
            ContentBagEmptyBinding binding_emptyCart = ContentBagEmptyBinding.bind(emptyCart);

            id = R.id.loading_indicator;
            LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentSavedBagBinding((ConstraintLayout) rootView, cartRecyclerview, binding_emptyCart,
                    loadingIndicator, toolbar);
        }
        // id still holds the lookup that failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
