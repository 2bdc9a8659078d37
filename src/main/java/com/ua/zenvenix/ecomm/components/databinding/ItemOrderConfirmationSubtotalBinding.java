package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.checkout.ui.CheckoutSubtotalLayout;

/**
 * A ViewBinding implementation for item_order_confirmation_subtotal.xml
 */
public final class ItemOrderConfirmationSubtotalBinding implements ViewBinding {
    /**
     * The layout root is itself the CheckoutSubtotalLayout; this binding exposes no child views.
     */
    @NonNull
    private final CheckoutSubtotalLayout rootView;

    private ItemOrderConfirmationSubtotalBinding(@NonNull CheckoutSubtotalLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CheckoutSubtotalLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderConfirmationSubtotalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderConfirmationSubtotalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added by hand, so the value returned is always the inflated
        // root.
        View root = inflater.inflate(R.layout.item_order_confirmation_subtotal, parent, false);
        // A null parent with attachToParent true fails in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderConfirmationSubtotalBinding bind(@NonNull View rootView) {
        // Explicit null check since there are no child lookups that would otherwise fail; the cast
        // below throws if the root is another type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemOrderConfirmationSubtotalBinding((CheckoutSubtotalLayout) rootView);
    }
}
