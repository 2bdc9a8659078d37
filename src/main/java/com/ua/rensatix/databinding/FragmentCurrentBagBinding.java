package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Binding for the current bag screen; all 24 children are required, and binding fails if any id is
 * absent from the layout.
 */
public final class FragmentCurrentBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bagEarnedPoint;

  @NonNull
  public final AppCompatTextView bagPointEarnLabel;

  @NonNull
  public final Group cart;

  @NonNull
  public final AppCompatTextView cartKlarnaMessaging;

  @NonNull
  public final AppCompatTextView cartPromoCode;

  @NonNull
  public final AppCompatTextView cartPromoCodeDiscountsIndicator;

  @NonNull
  public final AppCompatTextView cartPromoCriteriaNotMetMessage;

  @NonNull
  public final RecyclerView cartRecyclerview;

  @NonNull
  public final AppCompatTextView cartSubtotalAppliedAmountText;

  @NonNull
  public final AppCompatTextView cartSubtotalAppliedAmountValue;

  @NonNull
  public final AppCompatTextView cartSubtotalCheckoutPrice;

  @NonNull
  public final AppCompatTextView cartSubtotalDiscountDescription;

  @NonNull
  public final AppCompatTextView cartSubtotalDiscountValue;

  @NonNull
  public final AppCompatTextView cartSubtotalNumItems;

  @NonNull
  public final AppCompatButton checkout;

  @NonNull
  public final Group discounts;

  @NonNull
  public final ContentBagEmptyBinding emptyCart;

  @NonNull
  public final Group giftCard;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final Group loyaltyPoints;

  @NonNull
  public final Group promoCode;

  @NonNull
  public final View promoSpacer;

  @NonNull
  public final View subtotalBackground;

  @NonNull
  public final View subtotalShadow;

  private FragmentCurrentBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bagEarnedPoint, @NonNull AppCompatTextView bagPointEarnLabel,
      @NonNull Group cart, @NonNull AppCompatTextView cartKlarnaMessaging,
      @NonNull AppCompatTextView cartPromoCode,
      @NonNull AppCompatTextView cartPromoCodeDiscountsIndicator,
      @NonNull AppCompatTextView cartPromoCriteriaNotMetMessage,
      @NonNull RecyclerView cartRecyclerview,
      @NonNull AppCompatTextView cartSubtotalAppliedAmountText,
      @NonNull AppCompatTextView cartSubtotalAppliedAmountValue,
      @NonNull AppCompatTextView cartSubtotalCheckoutPrice,
      @NonNull AppCompatTextView cartSubtotalDiscountDescription,
      @NonNull AppCompatTextView cartSubtotalDiscountValue,
      @NonNull AppCompatTextView cartSubtotalNumItems, @NonNull AppCompatButton checkout,
      @NonNull Group discounts, @NonNull ContentBagEmptyBinding emptyCart, @NonNull Group giftCard,
      @NonNull LoadingIndicatorView loadingIndicator, @NonNull Group loyaltyPoints,
      @NonNull Group promoCode, @NonNull View promoSpacer, @NonNull View subtotalBackground,
      @NonNull View subtotalShadow) {
    this.rootView = rootView;
    this.bagEarnedPoint = bagEarnedPoint;
    this.bagPointEarnLabel = bagPointEarnLabel;
    this.cart = cart;
    this.cartKlarnaMessaging = cartKlarnaMessaging;
    this.cartPromoCode = cartPromoCode;
    this.cartPromoCodeDiscountsIndicator = cartPromoCodeDiscountsIndicator;
    this.cartPromoCriteriaNotMetMessage = cartPromoCriteriaNotMetMessage;
    this.cartRecyclerview = cartRecyclerview;
    this.cartSubtotalAppliedAmountText = cartSubtotalAppliedAmountText;
    this.cartSubtotalAppliedAmountValue = cartSubtotalAppliedAmountValue;
    this.cartSubtotalCheckoutPrice = cartSubtotalCheckoutPrice;
    this.cartSubtotalDiscountDescription = cartSubtotalDiscountDescription;
    this.cartSubtotalDiscountValue = cartSubtotalDiscountValue;
    this.cartSubtotalNumItems = cartSubtotalNumItems;
    this.checkout = checkout;
    this.discounts = discounts;
    this.emptyCart = emptyCart;
    this.giftCard = giftCard;
    this.loadingIndicator = loadingIndicator;
    this.loyaltyPoints = loyaltyPoints;
    this.promoCode = promoCode;
    this.promoSpacer = promoSpacer;
    this.subtotalBackground = subtotalBackground;
    this.subtotalShadow = subtotalShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentBagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Children are checked in declaration order and id is set before each check, so the error
    // always names the first missing one.
    missingId: {
      id = R.id.bag_earned_point;
      AppCompatTextView bagEarnedPoint = ViewBindings.findChildViewById(rootView, id);
      if (bagEarnedPoint == null) {
        break missingId;
      }

      id = R.id.bag_point_earn_label;
      AppCompatTextView bagPointEarnLabel = ViewBindings.findChildViewById(rootView, id);
      if (bagPointEarnLabel == null) {
        break missingId;
      }

      // Group and the other Group fields are ConstraintLayout helpers that toggle visibility of
      // referenced ids; the cast comes from the layout's declared type.
      id = R.id.cart;
      Group cart = ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.cart_klarna_messaging;
      AppCompatTextView cartKlarnaMessaging = ViewBindings.findChildViewById(rootView, id);
      if (cartKlarnaMessaging == null) {
        break missingId;
      }

      id = R.id.cart_promo_code;
      AppCompatTextView cartPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (cartPromoCode == null) {
        break missingId;
      }

      id = R.id.cart_promo_code_discounts_indicator;
      AppCompatTextView cartPromoCodeDiscountsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cartPromoCodeDiscountsIndicator == null) {
        break missingId;
      }

      id = R.id.cart_promo_criteria_not_met_message;
      AppCompatTextView cartPromoCriteriaNotMetMessage = ViewBindings.findChildViewById(rootView, id);
      if (cartPromoCriteriaNotMetMessage == null) {
        break missingId;
      }

      id = R.id.cart_recyclerview;
      RecyclerView cartRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cartRecyclerview == null) {
        break missingId;
      }

      id = R.id.cart_subtotal_applied_amount_text;
      AppCompatTextView cartSubtotalAppliedAmountText = ViewBindings.findChildViewById(rootView, id);
      if (cartSubtotalAppliedAmountText == null) {
        break missingId;
      }

      id = R.id.cart_subtotal_applied_amount_value;
      AppCompatTextView cartSubtotalAppliedAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (cartSubtotalAppliedAmountValue == null) {
        break missingId;
      }

      id = R.id.cart_subtotal_checkout_price;
      AppCompatTextView cartSubtotalCheckoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (cartSubtotalCheckoutPrice == null) {
        break missingId;
      }

      id = R.id.cart_subtotal_discount_description;
      AppCompatTextView cartSubtotalDiscountDescription = ViewBindings.findChildViewById(rootView, id);
      if (cartSubtotalDiscountDescription == null) {
        break missingId;
      }

      id = R.id.cart_subtotal_discount_value;
      AppCompatTextView cartSubtotalDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (cartSubtotalDiscountValue == null) {
        break missingId;
      }

      id = R.id.cart_subtotal_num_items;
      AppCompatTextView cartSubtotalNumItems = ViewBindings.findChildViewById(rootView, id);
      if (cartSubtotalNumItems == null) {
        break missingId;
      }

      id = R.id.checkout;
      AppCompatButton checkout = ViewBindings.findChildViewById(rootView, id);
      if (checkout == null) {
        break missingId;
      }

      id = R.id.discounts;
      Group discounts = ViewBindings.findChildViewById(rootView, id);
      if (discounts == null) {
        break missingId;
      }

      // This id points at an included layout, so it is found as a plain View and then bound with
      // its own binding.
      id = R.id.empty_cart;
      View emptyCart = ViewBindings.findChildViewById(rootView, id);
      if (emptyCart == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from that class with its own missing id, not
      // through this label, so the error names the included layout's child.
      ContentBagEmptyBinding binding_emptyCart = ContentBagEmptyBinding.bind(emptyCart);

      id = R.id.gift_card;
      Group giftCard = ViewBindings.findChildViewById(rootView, id);
      if (giftCard == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loyalty_points;
      Group loyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPoints == null) {
        break missingId;
      }

      id = R.id.promo_code;
      Group promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.promo_spacer;
      View promoSpacer = ViewBindings.findChildViewById(rootView, id);
      if (promoSpacer == null) {
        break missingId;
      }

      id = R.id.subtotal_background;
      View subtotalBackground = ViewBindings.findChildViewById(rootView, id);
      if (subtotalBackground == null) {
        break missingId;
      }

      id = R.id.subtotal_shadow;
      View subtotalShadow = ViewBindings.findChildViewById(rootView, id);
      if (subtotalShadow == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; the nested empty-cart binding is passed
      // in place of its raw view.
      return new FragmentCurrentBagBinding((ConstraintLayout) rootView, bagEarnedPoint,
          bagPointEarnLabel, cart, cartKlarnaMessaging, cartPromoCode, cartPromoCodeDiscountsIndicator,
          cartPromoCriteriaNotMetMessage, cartRecyclerview, cartSubtotalAppliedAmountText,
          cartSubtotalAppliedAmountValue, cartSubtotalCheckoutPrice, cartSubtotalDiscountDescription,
          cartSubtotalDiscountValue, cartSubtotalNumItems, checkout, discounts, binding_emptyCart,
          giftCard, loadingIndicator, loyaltyPoints, promoCode, promoSpacer, subtotalBackground,
          subtotalShadow);
    }
    // Only reached via break, so id is never stale from a successful lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
