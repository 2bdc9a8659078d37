package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.common.ui.view.AnimatedImageView;
import com.ua.rensatix.R;

/**
 * Holds the views of this dialog layout; bind() fills all four fields or throws.
 */
public final class FragmentShopThisLookDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView dragHandle;

    @NonNull
    public final AnimatedImageView loadingIndicator;

    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final AppCompatTextView shopThisLookTitle;

    private FragmentShopThisLookDialogBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull AppCompatImageView dragHandle,
                                              @NonNull AnimatedImageView loadingIndicator,
                                              @NonNull RecyclerView productList,
                                              @NonNull AppCompatTextView shopThisLookTitle) {
        this.rootView = rootView;
        this.dragHandle = dragHandle;
        this.loadingIndicator = loadingIndicator;
        this.productList = productList;
        this.shopThisLookTitle = shopThisLookTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each view is required; the first absent one, in the order below, is the one named in the
     * exception.
     */
    @NonNull
    public static FragmentShopThisLookDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.drag_handle;
            AppCompatImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
            if (dragHandle == null) {
                break missingId;
            }

            // The loading indicator is the app's AnimatedImageView; the type declared in the
            // layout must be assignable to it.
            id = R.id.loading_indicator;
            AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.product_list;
            RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
            if (productList == null) {
                break missingId;
            }

            id = R.id.shop_this_look_title;
            AppCompatTextView shopThisLookTitle = ViewBindings.findChildViewById(rootView, id);
            if (shopThisLookTitle == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root; any other root fails here with a
            // ClassCastException rather than the missing-view error.
            return new FragmentShopThisLookDialogBinding((ConstraintLayout) rootView, dragHandle, loadingIndicator,
                    productList, shopThisLookTitle);
        }
        // Reached only after a break, so id always refers to a view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
