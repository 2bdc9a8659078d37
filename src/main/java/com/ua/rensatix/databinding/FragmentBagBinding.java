package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;
import com.ua.rensatix.common.ui.view.AnimatedImageView;

/**
 * Holds typed references to every view of the bag screen that bind requires. All fields are final
 * and set once in the private constructor, so a binding is only obtainable through bind and never
 * changes its views afterwards.
 */
public final class FragmentBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group allButSavedItemsGroup;

  @NonNull
  public final AppCompatTextView bagEarnedPoint;

  @NonNull
  public final AppCompatTextView bagPointEarnLabel;

  @NonNull
  public final Group cart;

  @NonNull
  public final AppCompatTextView cartFooterSubtotalCheckoutPrice;

  @NonNull
  public final AppCompatTextView cartFooterSubtotalText;

  @NonNull
  public final AppCompatTextView cartKlarnaMessaging;

  @NonNull
  public final AppCompatTextView cartPromoDiscountGiftLabel;

  @NonNull
  public final RecyclerView cartRecyclerview;

  @NonNull
  public final NestedScrollView cartScrollview;

  @NonNull
  public final Group cartSubtotalFooter;

  @NonNull
  public final AppCompatTextView cartSubtotalOrderSummaryText;

  @NonNull
  public final AppCompatTextView cartSubtotalOrderSummaryValue;

  @NonNull
  public final RecyclerView cartSubtotalPromoDiscountList;

  @NonNull
  public final AppCompatButton checkout;

  @NonNull
  public final AppCompatButton discountsAndGiftCards;

  @NonNull
  public final View discountsAndGiftCardsSeparator;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ContentBagEmptyBinding emptyCart;

  @NonNull
  public final Group giftCard;

  @NonNull
  public final AppCompatTextView labelGiftCard;

  @NonNull
  public final AppCompatTextView labelShipping;

  @NonNull
  public final AppCompatTextView labelTaxes;

  @NonNull
  public final AnimatedImageView loadingIndicator;

  @NonNull
  public final Group loyaltyPoints;

  @NonNull
  public final AppCompatTextView orderSummaryLabel;

  @NonNull
  public final View promoSpacer;

  @NonNull
  public final AppCompatButton rewardsLocker;

  @NonNull
  public final View rewardsLockerSeparator;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final Group savedItemsGroup;

  @NonNull
  public final AppCompatTextView savedItemsLabel;

  @NonNull
  public final RecyclerView savedItemsList;

  @NonNull
  public final View subtotalBackground;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView valueGiftCard;

  @NonNull
  public final AppCompatTextView valueShipping;

  @NonNull
  public final AppCompatTextView valueTaxes;

  @NonNull
  public final AppCompatButton viewAllSavedItems;

  /**
   * Private so that bind is the only entry point; argument order must match the call in bind
   * exactly, and since many parameters share a type, a swapped pair would compile but wire the
   * wrong view to a field.
   */
  private FragmentBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group allButSavedItemsGroup, @NonNull AppCompatTextView bagEarnedPoint,
      @NonNull AppCompatTextView bagPointEarnLabel, @NonNull Group cart,
      @NonNull AppCompatTextView cartFooterSubtotalCheckoutPrice,
      @NonNull AppCompatTextView cartFooterSubtotalText,
      @NonNull AppCompatTextView cartKlarnaMessaging,
      @NonNull AppCompatTextView cartPromoDiscountGiftLabel,
      @NonNull RecyclerView cartRecyclerview, @NonNull NestedScrollView cartScrollview,
      @NonNull Group cartSubtotalFooter,
      @NonNull AppCompatTextView cartSubtotalOrderSummaryText,
      @NonNull AppCompatTextView cartSubtotalOrderSummaryValue,
      @NonNull RecyclerView cartSubtotalPromoDiscountList, @NonNull AppCompatButton checkout,
      @NonNull AppCompatButton discountsAndGiftCards,
      @NonNull View discountsAndGiftCardsSeparator, @NonNull View dividerBottom,
      @NonNull ContentBagEmptyBinding emptyCart, @NonNull Group giftCard,
      @NonNull AppCompatTextView labelGiftCard, @NonNull AppCompatTextView labelShipping,
      @NonNull AppCompatTextView labelTaxes, @NonNull AnimatedImageView loadingIndicator,
      @NonNull Group loyaltyPoints, @NonNull AppCompatTextView orderSummaryLabel,
      @NonNull View promoSpacer, @NonNull AppCompatButton rewardsLocker,
      @NonNull View rewardsLockerSeparator, @NonNull ConstraintLayout rootContainer,
      @NonNull Group savedItemsGroup, @NonNull AppCompatTextView savedItemsLabel,
      @NonNull RecyclerView savedItemsList, @NonNull View subtotalBackground,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView valueGiftCard,
      @NonNull AppCompatTextView valueShipping, @NonNull AppCompatTextView valueTaxes,
      @NonNull AppCompatButton viewAllSavedItems) {
    this.rootView = rootView;
    this.allButSavedItemsGroup = allButSavedItemsGroup;
    this.bagEarnedPoint = bagEarnedPoint;
    this.bagPointEarnLabel = bagPointEarnLabel;
    this.cart = cart;
    this.cartFooterSubtotalCheckoutPrice = cartFooterSubtotalCheckoutPrice;
    this.cartFooterSubtotalText = cartFooterSubtotalText;
    this.cartKlarnaMessaging = cartKlarnaMessaging;
    this.cartPromoDiscountGiftLabel = cartPromoDiscountGiftLabel;
    this.cartRecyclerview = cartRecyclerview;
    this.cartScrollview = cartScrollview;
    this.cartSubtotalFooter = cartSubtotalFooter;
    this.cartSubtotalOrderSummaryText = cartSubtotalOrderSummaryText;
    this.cartSubtotalOrderSummaryValue = cartSubtotalOrderSummaryValue;
    this.cartSubtotalPromoDiscountList = cartSubtotalPromoDiscountList;
    this.checkout = checkout;
    this.discountsAndGiftCards = discountsAndGiftCards;
    this.discountsAndGiftCardsSeparator = discountsAndGiftCardsSeparator;
    this.dividerBottom = dividerBottom;
    this.emptyCart = emptyCart;
    this.giftCard = giftCard;
    this.labelGiftCard = labelGiftCard;
    this.labelShipping = labelShipping;
    this.labelTaxes = labelTaxes;
    this.loadingIndicator = loadingIndicator;
    this.loyaltyPoints = loyaltyPoints;
    this.orderSummaryLabel = orderSummaryLabel;
    this.promoSpacer = promoSpacer;
    this.rewardsLocker = rewardsLocker;
    this.rewardsLockerSeparator = rewardsLockerSeparator;
    this.rootContainer = rootContainer;
    this.savedItemsGroup = savedItemsGroup;
    this.savedItemsLabel = savedItemsLabel;
    this.savedItemsList = savedItemsList;
    this.subtotalBackground = subtotalBackground;
    this.toolbar = toolbar;
    this.valueGiftCard = valueGiftCard;
    this.valueShipping = valueShipping;
    this.valueTaxes = valueTaxes;
    this.viewAllSavedItems = viewAllSavedItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, never a copy or a child.
    return rootView;
  }

  /**
   * Expects the inflated root of this screen's layout. Lookups search the whole subtree under
   * rootView by id, so each id must be unique within it or the first match found is used. Throws
   * rather than returning null when any required view is absent.
   */
  @NonNull
  public static FragmentBagBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still visible to the error path
    // after a break.
    int id;
    // Every required view is looked up in turn; the first one not found jumps out of this block
    // with id still holding its resource id, which the code after the block turns into the error
    // message. Nothing partly built escapes: the binding is only constructed once all lookups
    // succeed.
    missingId: {
      id = R.id.all_but_saved_items_group;
      Group allButSavedItemsGroup = ViewBindings.findChildViewById(rootView, id);
      if (allButSavedItemsGroup == null) {
        break missingId;
      }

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

      id = R.id.cart;
      Group cart = ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.cart_footer_subtotal_checkout_price;
      AppCompatTextView cartFooterSubtotalCheckoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (cartFooterSubtotalCheckoutPrice == null) {
        break missingId;
      }

      id = R.id.cart_footer_subtotal_text;
      AppCompatTextView cartFooterSubtotalText = ViewBindings.findChildViewById(rootView, id);
      if (cartFooterSubtotalText == null) {
        break missingId;
      }

      id = R.id.cart_klarna_messaging;
      AppCompatTextView cartKlarnaMessaging = ViewBindings.findChildViewById(rootView, id);
      if (cartKlarnaMessaging == null) {
        break missingId;
      }

      id = R.id.cart_promo_discount_gift_label;
      AppCompatTextView cartPromoDiscountGiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (cartPromoDiscountGiftLabel == null) {
        break missingId;
      }

      id = R.id.cart_recyclerview;
      RecyclerView cartRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cartRecyclerview == null) {
        break missingId;
      }

      id = R.id.cart_scrollview;
      NestedScrollView cartScrollview = ViewBindings.findChildViewById(rootView, id);
      if (cartScrollview == null) {
        break missingId;
      }

      id = R.id.cart_subtotal_footer;
      Group cartSubtotalFooter = ViewBindings.findChildViewById(rootView, id);
      if (cartSubtotalFooter == null) {
        break missingId;
      }

      id = R.id.cart_subtotal_order_summary_text;
      AppCompatTextView cartSubtotalOrderSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (cartSubtotalOrderSummaryText == null) {
        break missingId;
      }

      id = R.id.cart_subtotal_order_summary_value;
      AppCompatTextView cartSubtotalOrderSummaryValue = ViewBindings.findChildViewById(rootView, id);
      if (cartSubtotalOrderSummaryValue == null) {
        break missingId;
      }

      id = R.id.cart_subtotal_promo_discount_list;
      RecyclerView cartSubtotalPromoDiscountList = ViewBindings.findChildViewById(rootView, id);
      if (cartSubtotalPromoDiscountList == null) {
        break missingId;
      }

      id = R.id.checkout;
      AppCompatButton checkout = ViewBindings.findChildViewById(rootView, id);
      if (checkout == null) {
        break missingId;
      }

      id = R.id.discounts_and_gift_cards;
      AppCompatButton discountsAndGiftCards = ViewBindings.findChildViewById(rootView, id);
      if (discountsAndGiftCards == null) {
        break missingId;
      }

      id = R.id.discounts_and_gift_cards_separator;
      View discountsAndGiftCardsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (discountsAndGiftCardsSeparator == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // Looked up as a plain View because the field holds the nested binding, not the view; the
      // null check still guards that the include itself is present before it is bound.
      id = R.id.empty_cart;
      View emptyCart = ViewBindings.findChildViewById(rootView, id);
      if (emptyCart == null) {
        break missingId;
      }
      // The included layout is bound through its own binding class, so its children are checked by
      // that class's rules; a failure inside it surfaces from that call, not from this block's
      // missing-id message.
      ContentBagEmptyBinding binding_emptyCart = ContentBagEmptyBinding.bind(emptyCart);

      id = R.id.gift_card;
      Group giftCard = ViewBindings.findChildViewById(rootView, id);
      if (giftCard == null) {
        break missingId;
      }

      id = R.id.label_gift_card;
      AppCompatTextView labelGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (labelGiftCard == null) {
        break missingId;
      }

      id = R.id.label_shipping;
      AppCompatTextView labelShipping = ViewBindings.findChildViewById(rootView, id);
      if (labelShipping == null) {
        break missingId;
      }

      id = R.id.label_taxes;
      AppCompatTextView labelTaxes = ViewBindings.findChildViewById(rootView, id);
      if (labelTaxes == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loyalty_points;
      Group loyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPoints == null) {
        break missingId;
      }

      id = R.id.order_summary_label;
      AppCompatTextView orderSummaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryLabel == null) {
        break missingId;
      }

      id = R.id.promo_spacer;
      View promoSpacer = ViewBindings.findChildViewById(rootView, id);
      if (promoSpacer == null) {
        break missingId;
      }

      id = R.id.rewards_locker;
      AppCompatButton rewardsLocker = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLocker == null) {
        break missingId;
      }

      id = R.id.rewards_locker_separator;
      View rewardsLockerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLockerSeparator == null) {
        break missingId;
      }

      // The root itself is used as rootContainer rather than looked up by id, so this cast fails
      // with ClassCastException if the layout root stops being a ConstraintLayout; no missing-id
      // check applies here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.saved_items_group;
      Group savedItemsGroup = ViewBindings.findChildViewById(rootView, id);
      if (savedItemsGroup == null) {
        break missingId;
      }

      id = R.id.saved_items_label;
      AppCompatTextView savedItemsLabel = ViewBindings.findChildViewById(rootView, id);
      if (savedItemsLabel == null) {
        break missingId;
      }

      id = R.id.saved_items_list;
      RecyclerView savedItemsList = ViewBindings.findChildViewById(rootView, id);
      if (savedItemsList == null) {
        break missingId;
      }

      id = R.id.subtotal_background;
      View subtotalBackground = ViewBindings.findChildViewById(rootView, id);
      if (subtotalBackground == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.value_gift_card;
      AppCompatTextView valueGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (valueGiftCard == null) {
        break missingId;
      }

      id = R.id.value_shipping;
      AppCompatTextView valueShipping = ViewBindings.findChildViewById(rootView, id);
      if (valueShipping == null) {
        break missingId;
      }

      id = R.id.value_taxes;
      AppCompatTextView valueTaxes = ViewBindings.findChildViewById(rootView, id);
      if (valueTaxes == null) {
        break missingId;
      }

      id = R.id.view_all_saved_items;
      AppCompatButton viewAllSavedItems = ViewBindings.findChildViewById(rootView, id);
      if (viewAllSavedItems == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, once as the private rootView returned by
      // getRoot and once as the public rootContainer, so both always refer to the same object.
      return new FragmentBagBinding((ConstraintLayout) rootView, allButSavedItemsGroup,
          bagEarnedPoint, bagPointEarnLabel, cart, cartFooterSubtotalCheckoutPrice,
          cartFooterSubtotalText, cartKlarnaMessaging, cartPromoDiscountGiftLabel, cartRecyclerview,
          cartScrollview, cartSubtotalFooter, cartSubtotalOrderSummaryText,
          cartSubtotalOrderSummaryValue, cartSubtotalPromoDiscountList, checkout,
          discountsAndGiftCards, discountsAndGiftCardsSeparator, dividerBottom, binding_emptyCart,
          giftCard, labelGiftCard, labelShipping, labelTaxes, loadingIndicator, loyaltyPoints,
          orderSummaryLabel, promoSpacer, rewardsLocker, rewardsLockerSeparator, rootContainer,
          savedItemsGroup, savedItemsLabel, savedItemsList, subtotalBackground, toolbar,
          valueGiftCard, valueShipping, valueTaxes, viewAllSavedItems);
    }
    // Reached only by a break above, so id is the last id tried and names the first missing view.
    // The lookup of its resource name happens only on this failure path, keeping the success path
    // free of resource access.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the view's resource name rather than
    // returning null, so callers never get a binding with absent fields; every public field can
    // therefore keep its @NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
