package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ua.rensatix.R;
import com.ua.rensatix.common.ui.view.AnimatedImageView;

/**
 * Typed handles to every view with an ID in the checkout layout. Instances come only from inflate
 * or bind, so every field is filled and never null once construction returns.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * The layout's top-level view. Bind casts the given root to ConstraintLayout, so any other root
   * type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView delivery;

  @NonNull
  public final AppCompatTextView deliveryTitle;

  /**
   * The Group fields are ConstraintLayout helpers. Changing a Group's visibility applies to every
   * view it references, so showing a view that belongs to a hidden Group may be overridden the
   * next time the Group updates.
   */
  @NonNull
  public final Group discountsAndGiftCards;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatTextView eGiftCardDisclaimer;

  @NonNull
  public final AppCompatCheckBox employeeTerms;

  @NonNull
  public final MaterialButton employeeTermsAndConditions;

  @NonNull
  public final AppCompatTextView giftCards;

  @NonNull
  public final AppCompatTextView giftCardsBadge;

  @NonNull
  public final AppCompatTextView giftCardsTitle;

  @NonNull
  public final Group groupDelivery;

  @NonNull
  public final Group groupEGiftCardDisclaimer;

  @NonNull
  public final Group groupEmployeeTerms;

  @NonNull
  public final Group groupMakeOrderGift;

  @NonNull
  public final Group groupPayment;

  @NonNull
  public final Group groupShippingMethod;

  @NonNull
  public final Group groupUaRewards;

  /**
   * The guidelines only position other views and draw nothing. They are held here so code can move
   * the shared start and end edges at runtime.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final AppCompatTextView invalidPromoMessage;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View linksDivider;

  @NonNull
  public final AnimatedImageView loadingIndicator;

  @NonNull
  public final AppCompatTextView makeOrderGift;

  @NonNull
  public final AppCompatTextView makeOrderGiftTitle;

  @NonNull
  public final AppCompatTextView orderKlarnaPayments;

  @NonNull
  public final AppCompatTextView orderTermsDisclaimer;

  @NonNull
  public final AppCompatTextView orderTotal;

  @NonNull
  public final AppCompatTextView orderTotalAmount;

  @NonNull
  public final AppCompatTextView payment;

  @NonNull
  public final Space paymentBottomSpace;

  @NonNull
  public final View paymentContainer;

  @NonNull
  public final AppCompatImageView paymentIcon;

  @NonNull
  public final AppCompatTextView paymentSubtitle;

  @NonNull
  public final AppCompatTextView paymentTitle;

  @NonNull
  public final Space paymentTopSpace;

  @NonNull
  public final MaterialButton placeOrder;

  @NonNull
  public final MaterialButton privacyPolicy;

  @NonNull
  public final AppCompatTextView rewards;

  @NonNull
  public final AppCompatTextView rewardsTitle;

  /**
   * The scroll container is a descendant of the root, not the root itself. Views inside it are
   * still found because the lookup searches the whole tree under the root.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AppCompatTextView shippingMethod;

  @NonNull
  public final AppCompatTextView shippingMethodTitle;

  @NonNull
  public final View summaryClickableArea;

  @NonNull
  public final AppCompatTextView summaryMoreProducts;

  @NonNull
  public final AppCompatImageView summaryProduct1;

  @NonNull
  public final AppCompatImageView summaryProduct2;

  @NonNull
  public final AppCompatImageView summaryProduct3;

  @NonNull
  public final AppCompatTextView summaryTitle;

  @NonNull
  public final MaterialButton termsAndConditions;

  @NonNull
  public final AppCompatTextView termsAndConditionsDisclaimer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that no binding can exist with a missing view. The only path here is bind, after
   * every lookup has succeeded. The parameter order must match the argument list in bind exactly,
   * since most neighbours share a type and a swap would still compile.
   */
  private FragmentCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView delivery, @NonNull AppCompatTextView deliveryTitle,
      @NonNull Group discountsAndGiftCards, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull AppCompatTextView eGiftCardDisclaimer,
      @NonNull AppCompatCheckBox employeeTerms,
      @NonNull MaterialButton employeeTermsAndConditions,
      @NonNull AppCompatTextView giftCards, @NonNull AppCompatTextView giftCardsBadge,
      @NonNull AppCompatTextView giftCardsTitle, @NonNull Group groupDelivery,
      @NonNull Group groupEGiftCardDisclaimer, @NonNull Group groupEmployeeTerms,
      @NonNull Group groupMakeOrderGift, @NonNull Group groupPayment,
      @NonNull Group groupShippingMethod, @NonNull Group groupUaRewards,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull AppCompatTextView invalidPromoMessage, @NonNull View lineBottom,
      @NonNull View linksDivider, @NonNull AnimatedImageView loadingIndicator,
      @NonNull AppCompatTextView makeOrderGift, @NonNull AppCompatTextView makeOrderGiftTitle,
      @NonNull AppCompatTextView orderKlarnaPayments, @NonNull AppCompatTextView orderTermsDisclaimer,
      @NonNull AppCompatTextView orderTotal, @NonNull AppCompatTextView orderTotalAmount,
      @NonNull AppCompatTextView payment, @NonNull Space paymentBottomSpace,
      @NonNull View paymentContainer, @NonNull AppCompatImageView paymentIcon,
      @NonNull AppCompatTextView paymentSubtitle, @NonNull AppCompatTextView paymentTitle,
      @NonNull Space paymentTopSpace, @NonNull MaterialButton placeOrder,
      @NonNull MaterialButton privacyPolicy, @NonNull AppCompatTextView rewards,
      @NonNull AppCompatTextView rewardsTitle, @NonNull ScrollView scrollview,
      @NonNull AppCompatTextView shippingMethod, @NonNull AppCompatTextView shippingMethodTitle,
      @NonNull View summaryClickableArea, @NonNull AppCompatTextView summaryMoreProducts,
      @NonNull AppCompatImageView summaryProduct1, @NonNull AppCompatImageView summaryProduct2,
      @NonNull AppCompatImageView summaryProduct3, @NonNull AppCompatTextView summaryTitle,
      @NonNull MaterialButton termsAndConditions,
      @NonNull AppCompatTextView termsAndConditionsDisclaimer, @NonNull Toolbar toolbar) {
    // Plain field stores; the views are shared with the live hierarchy, not copied.
    this.rootView = rootView;
    this.delivery = delivery;
    this.deliveryTitle = deliveryTitle;
    this.discountsAndGiftCards = discountsAndGiftCards;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.eGiftCardDisclaimer = eGiftCardDisclaimer;
    this.employeeTerms = employeeTerms;
    this.employeeTermsAndConditions = employeeTermsAndConditions;
    this.giftCards = giftCards;
    this.giftCardsBadge = giftCardsBadge;
    this.giftCardsTitle = giftCardsTitle;
    this.groupDelivery = groupDelivery;
    this.groupEGiftCardDisclaimer = groupEGiftCardDisclaimer;
    this.groupEmployeeTerms = groupEmployeeTerms;
    this.groupMakeOrderGift = groupMakeOrderGift;
    this.groupPayment = groupPayment;
    this.groupShippingMethod = groupShippingMethod;
    this.groupUaRewards = groupUaRewards;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.invalidPromoMessage = invalidPromoMessage;
    this.lineBottom = lineBottom;
    this.linksDivider = linksDivider;
    this.loadingIndicator = loadingIndicator;
    this.makeOrderGift = makeOrderGift;
    this.makeOrderGiftTitle = makeOrderGiftTitle;
    this.orderKlarnaPayments = orderKlarnaPayments;
    this.orderTermsDisclaimer = orderTermsDisclaimer;
    this.orderTotal = orderTotal;
    this.orderTotalAmount = orderTotalAmount;
    this.payment = payment;
    this.paymentBottomSpace = paymentBottomSpace;
    this.paymentContainer = paymentContainer;
    this.paymentIcon = paymentIcon;
    this.paymentSubtitle = paymentSubtitle;
    this.paymentTitle = paymentTitle;
    this.paymentTopSpace = paymentTopSpace;
    this.placeOrder = placeOrder;
    this.privacyPolicy = privacyPolicy;
    this.rewards = rewards;
    this.rewardsTitle = rewardsTitle;
    this.scrollview = scrollview;
    this.shippingMethod = shippingMethod;
    this.shippingMethodTitle = shippingMethodTitle;
    this.summaryClickableArea = summaryClickableArea;
    this.summaryMoreProducts = summaryMoreProducts;
    this.summaryProduct1 = summaryProduct1;
    this.summaryProduct2 = summaryProduct2;
    this.summaryProduct3 = summaryProduct3;
    this.summaryTitle = summaryTitle;
    this.termsAndConditions = termsAndConditions;
    this.termsAndConditionsDisclaimer = termsAndConditionsDisclaimer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root that was passed to bind or created by inflate. For inflate with
   * attachToParent true, this is the view already added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the checkout layout and binds it in one step. When attachToParent is true, parent
   * must be non-null, because it receives the new root through addView.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent to build layout params for the root. It
    // leaves adding the view to the explicit addView below, so the value returned here is always
    // the layout root, never the parent.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    // Attaching happens before binding. If binding then throws, the partly useless view is already
    // in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run against the freshly inflated root. They can only fail if the layout resource
    // and this class disagree.
    return bind(root);
  }

  /**
   * Wraps an existing view tree that must come from the checkout layout. The root has to be a
   * ConstraintLayout, and every listed ID has to exist somewhere beneath it. Otherwise the first
   * missing one is reported by name.
   */
  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error path after the block can name exactly
    // the view that was not found.
    int id;
    // A labeled block used as a single exit. Any failed lookup jumps past the constructor call to
    // the shared error below, instead of repeating the throw for each view.
    missingId: {
      // The ID is assigned before each lookup on purpose. When a lookup returns null, the id
      // variable still names that view. Reordering these steps changes which missing view gets
      // reported first, but not whether binding fails.
      id = R.id.delivery;
      AppCompatTextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        // Stops at the first absent view, so later views are never looked up and only one missing
        // ID is reported per failure.
        break missingId;
      }

      id = R.id.delivery_title;
      AppCompatTextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.discounts_and_gift_cards;
      Group discountsAndGiftCards = ViewBindings.findChildViewById(rootView, id);
      if (discountsAndGiftCards == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.e_gift_card_disclaimer;
      AppCompatTextView eGiftCardDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (eGiftCardDisclaimer == null) {
        break missingId;
      }

      id = R.id.employee_terms;
      AppCompatCheckBox employeeTerms = ViewBindings.findChildViewById(rootView, id);
      if (employeeTerms == null) {
        break missingId;
      }

      id = R.id.employee_terms_and_conditions;
      MaterialButton employeeTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (employeeTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.gift_cards;
      AppCompatTextView giftCards = ViewBindings.findChildViewById(rootView, id);
      if (giftCards == null) {
        break missingId;
      }

      id = R.id.gift_cards_badge;
      AppCompatTextView giftCardsBadge = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsBadge == null) {
        break missingId;
      }

      id = R.id.gift_cards_title;
      AppCompatTextView giftCardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsTitle == null) {
        break missingId;
      }

      id = R.id.group_delivery;
      Group groupDelivery = ViewBindings.findChildViewById(rootView, id);
      if (groupDelivery == null) {
        break missingId;
      }

      id = R.id.group_e_gift_card_disclaimer;
      Group groupEGiftCardDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (groupEGiftCardDisclaimer == null) {
        break missingId;
      }

      id = R.id.group_employee_terms;
      Group groupEmployeeTerms = ViewBindings.findChildViewById(rootView, id);
      if (groupEmployeeTerms == null) {
        break missingId;
      }

      id = R.id.group_make_order_gift;
      Group groupMakeOrderGift = ViewBindings.findChildViewById(rootView, id);
      if (groupMakeOrderGift == null) {
        break missingId;
      }

      id = R.id.group_payment;
      Group groupPayment = ViewBindings.findChildViewById(rootView, id);
      if (groupPayment == null) {
        break missingId;
      }

      id = R.id.group_shipping_method;
      Group groupShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (groupShippingMethod == null) {
        break missingId;
      }

      id = R.id.group_ua_rewards;
      Group groupUaRewards = ViewBindings.findChildViewById(rootView, id);
      if (groupUaRewards == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.invalid_promo_message;
      AppCompatTextView invalidPromoMessage = ViewBindings.findChildViewById(rootView, id);
      if (invalidPromoMessage == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.links_divider;
      View linksDivider = ViewBindings.findChildViewById(rootView, id);
      if (linksDivider == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.make_order_gift;
      AppCompatTextView makeOrderGift = ViewBindings.findChildViewById(rootView, id);
      if (makeOrderGift == null) {
        break missingId;
      }

      id = R.id.make_order_gift_title;
      AppCompatTextView makeOrderGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (makeOrderGiftTitle == null) {
        break missingId;
      }

      id = R.id.order_klarna_payments;
      AppCompatTextView orderKlarnaPayments = ViewBindings.findChildViewById(rootView, id);
      if (orderKlarnaPayments == null) {
        break missingId;
      }

      id = R.id.order_terms_disclaimer;
      AppCompatTextView orderTermsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (orderTermsDisclaimer == null) {
        break missingId;
      }

      id = R.id.order_total;
      AppCompatTextView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.order_total_amount;
      AppCompatTextView orderTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalAmount == null) {
        break missingId;
      }

      id = R.id.payment;
      AppCompatTextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.payment_bottom_space;
      Space paymentBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (paymentBottomSpace == null) {
        break missingId;
      }

      id = R.id.payment_container;
      View paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      AppCompatImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.payment_subtitle;
      AppCompatTextView paymentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubtitle == null) {
        break missingId;
      }

      id = R.id.payment_title;
      AppCompatTextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.payment_top_space;
      Space paymentTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (paymentTopSpace == null) {
        break missingId;
      }

      id = R.id.place_order;
      MaterialButton placeOrder = ViewBindings.findChildViewById(rootView, id);
      if (placeOrder == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      MaterialButton privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rewards;
      AppCompatTextView rewards = ViewBindings.findChildViewById(rootView, id);
      if (rewards == null) {
        break missingId;
      }

      id = R.id.rewards_title;
      AppCompatTextView rewardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardsTitle == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.shipping_method;
      AppCompatTextView shippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethod == null) {
        break missingId;
      }

      id = R.id.shipping_method_title;
      AppCompatTextView shippingMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodTitle == null) {
        break missingId;
      }

      id = R.id.summary_clickable_area;
      View summaryClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (summaryClickableArea == null) {
        break missingId;
      }

      id = R.id.summary_more_products;
      AppCompatTextView summaryMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (summaryMoreProducts == null) {
        break missingId;
      }

      id = R.id.summary_product1;
      AppCompatImageView summaryProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (summaryProduct1 == null) {
        break missingId;
      }

      id = R.id.summary_product2;
      AppCompatImageView summaryProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (summaryProduct2 == null) {
        break missingId;
      }

      id = R.id.summary_product3;
      AppCompatImageView summaryProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (summaryProduct3 == null) {
        break missingId;
      }

      id = R.id.summary_title;
      AppCompatTextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      MaterialButton termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_disclaimer;
      AppCompatTextView termsAndConditionsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsDisclaimer == null) {
        break missingId;
      }

      // The last required view. Reaching the return below means all lookups succeeded.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the root is another
      // type. Arguments must stay in constructor order.
      return new FragmentCheckoutBinding((ConstraintLayout) rootView, delivery, deliveryTitle,
          discountsAndGiftCards, divider, divider2, divider3, eGiftCardDisclaimer, employeeTerms,
          employeeTermsAndConditions, giftCards, giftCardsBadge, giftCardsTitle, groupDelivery,
          groupEGiftCardDisclaimer, groupEmployeeTerms, groupMakeOrderGift, groupPayment,
          groupShippingMethod, groupUaRewards, guideEnd, guideStart, invalidPromoMessage,
          lineBottom, linksDivider, loadingIndicator, makeOrderGift, makeOrderGiftTitle,
          orderKlarnaPayments, orderTermsDisclaimer, orderTotal, orderTotalAmount, payment,
          paymentBottomSpace, paymentContainer, paymentIcon, paymentSubtitle, paymentTitle,
          paymentTopSpace, placeOrder, privacyPolicy, rewards, rewardsTitle, scrollview,
          shippingMethod, shippingMethodTitle, summaryClickableArea, summaryMoreProducts,
          summaryProduct1, summaryProduct2, summaryProduct3, summaryTitle, termsAndConditions,
          termsAndConditionsDisclaimer, toolbar);
    }
    // This line is reached only through a break, so id holds a real layout ID from R. Converting
    // it to its resource name makes the message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure, so callers see the same exception type they
    // would get from dereferencing an absent view. The message includes the full resource name of
    // the first ID that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
