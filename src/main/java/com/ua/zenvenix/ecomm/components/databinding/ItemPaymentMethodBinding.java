package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;

/**
 * A ViewBinding implementation for item_payment_method.xml
 */
public final class ItemPaymentMethodBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so the layout's top-level element must stay one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ArmourTextView paymentMethodExpiration;

    @NonNull
    public final ImageView paymentMethodItemOverflow;

    @NonNull
    public final ArmourTextView paymentMethodNumber;

    @NonNull
    public final ImageView paymentMethodRadioButton;

    /**
     * Private; instances exist only after bind has found all four child views.
     */
    private ItemPaymentMethodBinding(@NonNull RelativeLayout rootView,
            @NonNull ArmourTextView paymentMethodExpiration,
            @NonNull ImageView paymentMethodItemOverflow,
            @NonNull ArmourTextView paymentMethodNumber,
            @NonNull ImageView paymentMethodRadioButton) {
        this.rootView = rootView;
        this.paymentMethodExpiration = paymentMethodExpiration;
        this.paymentMethodItemOverflow = paymentMethodItemOverflow;
        this.paymentMethodNumber = paymentMethodNumber;
        this.paymentMethodRadioButton = paymentMethodRadioButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation; it is added below only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_payment_method, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Breaks out on the first missing view with id holding its id; lookups run in the listed
        // order.
        missingId: {
            id = R.id.payment_method_expiration;
            ArmourTextView paymentMethodExpiration = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodExpiration == null) {
                break missingId;
            }

            id = R.id.payment_method_item_overflow;
            ImageView paymentMethodItemOverflow = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodItemOverflow == null) {
                break missingId;
            }

            id = R.id.payment_method_number;
            ArmourTextView paymentMethodNumber = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodNumber == null) {
                break missingId;
            }

            id = R.id.payment_method_radio_button;
            ImageView paymentMethodRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodRadioButton == null) {
                break missingId;
            }

            // Reached only when all four views were found; a root of another type throws
            // ClassCastException.
            return new ItemPaymentMethodBinding((RelativeLayout) rootView, paymentMethodExpiration,
                    paymentMethodItemOverflow, paymentMethodNumber, paymentMethodRadioButton);
        }
        // Resource name of the first missing id, used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
