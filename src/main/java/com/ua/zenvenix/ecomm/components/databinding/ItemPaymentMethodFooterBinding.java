package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ua.zenvenix.ecomm.components.R;

/**
 * A ViewBinding implementation for item_payment_method_footer.xml
 */
public final class ItemPaymentMethodFooterBinding implements ViewBinding {
    /**
     * Root is a plain View with no cast, so any top-level element type in the layout binds.
     */
    @NonNull
    private final View rootView;

    private ItemPaymentMethodFooterBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentMethodFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentMethodFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; attachment happens below only on request.
        View root = inflater.inflate(R.layout.item_payment_method_footer, parent, false);
        // With attachToParent true, a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentMethodFooterBinding bind(@NonNull View rootView) {
        // Null root throws at once; no child views are looked up for this layout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemPaymentMethodFooterBinding(rootView);
    }
}
