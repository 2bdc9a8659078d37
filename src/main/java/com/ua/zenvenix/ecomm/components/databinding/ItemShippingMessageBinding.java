package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;

/**
 * A ViewBinding implementation for item_shipping_message.xml
 */
public final class ItemShippingMessageBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so the layout's top-level element must stay one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ArmourTextView shippingMessage;

    private ItemShippingMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull ArmourTextView shippingMessage) {
        this.rootView = rootView;
        this.shippingMessage = shippingMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShippingMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShippingMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added by hand, so the returned root is always the
        // inflated view.
        View root = inflater.inflate(R.layout.item_shipping_message, parent, false);
        // A null parent with attachToParent true throws in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShippingMessageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the required view if it is missing.
        int id;
        // One lookup only: if shipping_message is missing, id still holds it for the error text.
        missingId: {
            id = R.id.shipping_message;
            ArmourTextView shippingMessage = ViewBindings.findChildViewById(rootView, id);
            if (shippingMessage == null) {
                break missingId;
            }

            // Reached only when the message view exists; a root of another type throws
            // ClassCastException here.
            return new ItemShippingMessageBinding((RelativeLayout) rootView, shippingMessage);
        }
        // Resource name of the missing id, so the exception names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
