package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ua.rensatix.common.ui.view.AnimatedImageView;
import com.ua.rensatix.R;

/**
 * Holds this layout's views; the divider is kept as a plain View, so any view type with that id
 * satisfies it.
 */
public final class FragmentShippingMethodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final AnimatedImageView loadingIndicator;

    @NonNull
    public final AppCompatTextView preOrderMessage;

    @NonNull
    public final MaterialButton save;

    @NonNull
    public final RecyclerView shippingMethodList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so that bind() is the only source of instances, with all six views already checked.
     */
    private FragmentShippingMethodBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
                                          @NonNull AnimatedImageView loadingIndicator,
                                          @NonNull AppCompatTextView preOrderMessage,
                                          @NonNull MaterialButton save, @NonNull RecyclerView shippingMethodList,
                                          @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.divider = divider;
        this.loadingIndicator = loadingIndicator;
        this.preOrderMessage = preOrderMessage;
        this.save = save;
        this.shippingMethodList = shippingMethodList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each required view in order and throws, naming the first one missing, before
     * anything is built.
     */
    @NonNull
    public static FragmentShippingMethodBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The divider is not cast to a narrower type, so it matches any view with this id.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.pre_order_message;
            AppCompatTextView preOrderMessage = ViewBindings.findChildViewById(rootView, id);
            if (preOrderMessage == null) {
                break missingId;
            }

            // save must be a MaterialButton or a subclass of it, or the assignment from the lookup
            // fails with a ClassCastException.
            id = R.id.save;
            MaterialButton save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.shipping_method_list;
            RecyclerView shippingMethodList = ViewBindings.findChildViewById(rootView, id);
            if (shippingMethodList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentShippingMethodBinding((ConstraintLayout) rootView, divider, loadingIndicator,
                    preOrderMessage, save, shippingMethodList, toolbar);
        }
        // id still holds the lookup that failed, so the message names that view and not the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
