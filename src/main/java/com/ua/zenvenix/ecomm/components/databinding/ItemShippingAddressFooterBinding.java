package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ua.zenvenix.ecomm.components.R;

/**
 * A ViewBinding implementation for item_shipping_address_footer.xml
 */
public final class ItemShippingAddressFooterBinding implements ViewBinding {
    /**
     * Root is a plain View with no cast, so any top-level element in the layout binds.
     */
    @NonNull
    private final View rootView;

    private ItemShippingAddressFooterBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShippingAddressFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShippingAddressFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; added to parent below only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_shipping_address_footer, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShippingAddressFooterBinding bind(@NonNull View rootView) {
        // Null root throws at once; this layout binds no child views.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemShippingAddressFooterBinding(rootView);
    }
}
