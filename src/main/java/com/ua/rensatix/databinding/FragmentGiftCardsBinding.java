package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * View binding for the layout '<b>fragment_gift_cards</b>'
 */
public final class FragmentGiftCardsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText giftCardNumber;

    @NonNull
    public final TextInputLayout inputGiftCard;

    @NonNull
    public final TextInputLayout inputPin;

    @NonNull
    public final LoadingIndicatorView loading;

    @NonNull
    public final TextInputEditText pinNumber;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatButton redeem;

    @NonNull
    public final View spacer;

    @NonNull
    public final Toolbar toolbar;

    private FragmentGiftCardsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText giftCardNumber, @NonNull TextInputLayout inputGiftCard,
            @NonNull TextInputLayout inputPin, @NonNull LoadingIndicatorView loading,
            @NonNull TextInputEditText pinNumber, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatButton redeem, @NonNull View spacer, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.giftCardNumber = giftCardNumber;
        this.inputGiftCard = inputGiftCard;
        this.inputPin = inputPin;
        this.loading = loading;
        this.pinNumber = pinNumber;
        this.recyclerView = recyclerView;
        this.redeem = redeem;
        this.spacer = spacer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks nine ids in a fixed order and stops at the first missing one; only when all are found
     * is the root cast to ConstraintLayout and the binding built.
     */
    @NonNull
    public static FragmentGiftCardsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.gift_card_number;
            TextInputEditText giftCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (giftCardNumber == null) {
                break missingId;
            }

            id = R.id.input_gift_card;
            TextInputLayout inputGiftCard = ViewBindings.findChildViewById(rootView, id);
            if (inputGiftCard == null) {
                break missingId;
            }

            id = R.id.input_pin;
            TextInputLayout inputPin = ViewBindings.findChildViewById(rootView, id);
            if (inputPin == null) {
                break missingId;
            }

            id = R.id.loading;
            LoadingIndicatorView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.pin_number;
            TextInputEditText pinNumber = ViewBindings.findChildViewById(rootView, id);
            if (pinNumber == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.redeem;
            AppCompatButton redeem = ViewBindings.findChildViewById(rootView, id);
            if (redeem == null) {
                break missingId;
            }

            // Even a bare View with no subclass is required; a layout variant that drops it fails
            // here with a NullPointerException.
            id = R.id.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentGiftCardsBinding((ConstraintLayout) rootView, giftCardNumber,
                    inputGiftCard, inputPin, loading, pinNumber, recyclerView, redeem, spacer,
                    toolbar);
        }
        // id always holds the view that failed, because every lookup sets it before its own null
        // check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
