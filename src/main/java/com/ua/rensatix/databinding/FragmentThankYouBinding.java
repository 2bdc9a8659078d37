package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Binding for the thank-you screen with four required views; there is no inflate here, so callers
 * must inflate the layout themselves and pass its root to bind.
 */
public final class FragmentThankYouBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton continueShoppingButton;

    @NonNull
    public final AppCompatImageView loyaltyFpoJustLogo;

    @NonNull
    public final AppCompatTextView loyaltyThankYouTitle;

    @NonNull
    public final AppCompatTextView youWillBeThe;

    private FragmentThankYouBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton continueShoppingButton,
            @NonNull AppCompatImageView loyaltyFpoJustLogo,
            @NonNull AppCompatTextView loyaltyThankYouTitle,
            @NonNull AppCompatTextView youWillBeThe) {
        this.rootView = rootView;
        this.continueShoppingButton = continueShoppingButton;
        this.loyaltyFpoJustLogo = loyaltyFpoJustLogo;
        this.loyaltyThankYouTitle = loyaltyThankYouTitle;
        this.youWillBeThe = youWillBeThe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first missing id, and ClassCastException if the root
     * is not a ConstraintLayout.
     */
    @NonNull
    public static FragmentThankYouBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Each lookup sets id before searching so the failure path can report it by name.
        missingId: {
            id = R.id.continue_shopping_button;
            AppCompatButton continueShoppingButton = ViewBindings.findChildViewById(rootView, id);
            if (continueShoppingButton == null) {
                break missingId;
            }

            id = R.id.loyalty_fpo_just_logo;
            AppCompatImageView loyaltyFpoJustLogo = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyFpoJustLogo == null) {
                break missingId;
            }

            id = R.id.loyalty_thank_you_title;
            AppCompatTextView loyaltyThankYouTitle = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyThankYouTitle == null) {
                break missingId;
            }

            id = R.id.you_will_be_the;
            AppCompatTextView youWillBeThe = ViewBindings.findChildViewById(rootView, id);
            if (youWillBeThe == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null views.
            return new FragmentThankYouBinding((ConstraintLayout) rootView, continueShoppingButton,
                    loyaltyFpoJustLogo, loyaltyThankYouTitle, youWillBeThe);
        }
        // id still holds the lookup that failed, because each step assigns it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
