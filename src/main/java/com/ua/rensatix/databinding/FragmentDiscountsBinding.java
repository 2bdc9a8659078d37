package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Binding for the discounts screen. It holds the root ConstraintLayout and one field per required
 * child view. All fields are final and set once in bind(), so after construction none of them is
 * ever null.
 */
public final class FragmentDiscountsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout applyPromo;
    @NonNull
    public final AppCompatTextView applyPromoIndicator;
    @NonNull
    public final AppCompatTextView applyPromoLabel;
    @NonNull
    public final ConstraintLayout giftCard;
    @NonNull
    public final AppCompatTextView giftCardIndicator;
    @NonNull
    public final AppCompatTextView giftCardLabel;
    @NonNull
    public final ConstraintLayout idme;
    @NonNull
    public final AppCompatTextView idmeIndicator;
    @NonNull
    public final AppCompatTextView idmeLabel;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so bind() is the only way to get an instance, and only after every child lookup has
     * succeeded.
     */
    private FragmentDiscountsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout applyPromo,
            @NonNull AppCompatTextView applyPromoIndicator, @NonNull AppCompatTextView applyPromoLabel,
            @NonNull ConstraintLayout giftCard, @NonNull AppCompatTextView giftCardIndicator,
            @NonNull AppCompatTextView giftCardLabel, @NonNull ConstraintLayout idme,
            @NonNull AppCompatTextView idmeIndicator, @NonNull AppCompatTextView idmeLabel,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.applyPromo = applyPromo;
        this.applyPromoIndicator = applyPromoIndicator;
        this.applyPromoLabel = applyPromoLabel;
        this.giftCard = giftCard;
        this.giftCardIndicator = giftCardIndicator;
        this.giftCardLabel = giftCardLabel;
        this.idme = idme;
        this.idmeIndicator = idmeIndicator;
        this.idmeLabel = idmeLabel;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiscountsBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so once the block is left it still holds the ID that failed.
        int id;
        // A labeled block instead of nested ifs: any null lookup breaks here and falls through to
        // the error path below.
        missingId: {
            id = R.id.apply_promo;
            ConstraintLayout applyPromo = ViewBindings.findChildViewById(rootView, id);
            if (applyPromo == null) {
                break missingId;
            }

            id = R.id.apply_promo_indicator;
            AppCompatTextView applyPromoIndicator = ViewBindings.findChildViewById(rootView, id);
            if (applyPromoIndicator == null) {
                break missingId;
            }

            id = R.id.apply_promo_label;
            AppCompatTextView applyPromoLabel = ViewBindings.findChildViewById(rootView, id);
            if (applyPromoLabel == null) {
                break missingId;
            }

            id = R.id.gift_card;
            ConstraintLayout giftCard = ViewBindings.findChildViewById(rootView, id);
            if (giftCard == null) {
                break missingId;
            }

            id = R.id.gift_card_indicator;
            AppCompatTextView giftCardIndicator = ViewBindings.findChildViewById(rootView, id);
            if (giftCardIndicator == null) {
                break missingId;
            }

            id = R.id.gift_card_label;
            AppCompatTextView giftCardLabel = ViewBindings.findChildViewById(rootView, id);
            if (giftCardLabel == null) {
                break missingId;
            }

            id = R.id.idme;
            ConstraintLayout idme = ViewBindings.findChildViewById(rootView, id);
            if (idme == null) {
                break missingId;
            }

            id = R.id.idme_indicator;
            AppCompatTextView idmeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (idmeIndicator == null) {
                break missingId;
            }

            id = R.id.idme_label;
            AppCompatTextView idmeLabel = ViewBindings.findChildViewById(rootView, id);
            if (idmeLabel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentDiscountsBinding((ConstraintLayout) rootView, applyPromo,
                    applyPromoIndicator, applyPromoLabel, giftCard, giftCardIndicator,
                    giftCardLabel, idme, idmeIndicator, idmeLabel, toolbar);
        }
        // Converts the failing numeric ID to its resource name so the message names the view.
        // getResourceName itself throws if the ID has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers never receive a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
