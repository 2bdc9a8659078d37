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
 * Binds the discounts and gift cards layout. Each option (promo, gift card, idme) has its own text
 * view and a separate indicator view, and all six are required.
 */
public final class FragmentDiscountsAndGiftCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView applyPromo;

  @NonNull
  public final AppCompatTextView applyPromoIndicator;

  @NonNull
  public final AppCompatTextView giftCard;

  @NonNull
  public final AppCompatTextView giftCardIndicator;

  @NonNull
  public final AppCompatTextView idme;

  @NonNull
  public final AppCompatTextView idmeIndicator;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDiscountsAndGiftCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView applyPromo,
      @NonNull AppCompatTextView applyPromoIndicator,
      @NonNull AppCompatTextView giftCard, @NonNull AppCompatTextView giftCardIndicator,
      @NonNull AppCompatTextView idme, @NonNull AppCompatTextView idmeIndicator,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applyPromo = applyPromo;
    this.applyPromoIndicator = applyPromoIndicator;
    this.giftCard = giftCard;
    this.giftCardIndicator = giftCardIndicator;
    this.idme = idme;
    this.idmeIndicator = idmeIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be this layout's ConstraintLayout root. The first absent id, in the order below,
   * is the one named in the thrown exception.
   */
  @NonNull
  public static FragmentDiscountsAndGiftCardsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.apply_promo;
      AppCompatTextView applyPromo = ViewBindings.findChildViewById(rootView, id);
      if (applyPromo == null) {
        break missingId;
      }

      id = R.id.apply_promo_indicator;
      AppCompatTextView applyPromoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (applyPromoIndicator == null) {
        break missingId;
      }

      id = R.id.gift_card;
      AppCompatTextView giftCard = ViewBindings.findChildViewById(rootView, id);
      if (giftCard == null) {
        break missingId;
      }

      id = R.id.gift_card_indicator;
      AppCompatTextView giftCardIndicator = ViewBindings.findChildViewById(rootView, id);
      if (giftCardIndicator == null) {
        break missingId;
      }

      id = R.id.idme;
      AppCompatTextView idme = ViewBindings.findChildViewById(rootView, id);
      if (idme == null) {
        break missingId;
      }

      id = R.id.idme_indicator;
      AppCompatTextView idmeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (idmeIndicator == null) {
        break missingId;
      }

      // Other layouts use the same toolbar id. The lookup stays under rootView, so only this
      // layout's toolbar can match.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. A root of another type throws ClassCastException
      // here.
      return new FragmentDiscountsAndGiftCardsBinding((ConstraintLayout) rootView, applyPromo,
          applyPromoIndicator, giftCard, giftCardIndicator, idme, idmeIndicator, toolbar);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
