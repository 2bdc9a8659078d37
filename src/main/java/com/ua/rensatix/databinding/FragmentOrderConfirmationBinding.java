package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ua.rensatix.common.ui.view.AnimatedImageView;
import com.ua.rensatix.R;

/**
 * Typed handles to every view in the order confirmation layout. Every field is required: bind
 * either fills all of them with non-null views or throws, so callers never need null checks on
 * them.
 */
public final class FragmentOrderConfirmationBinding implements ViewBinding {
  /**
   * The layout root. It is held as a ConstraintLayout because bind casts the given view to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialButton continueShopping;

  @NonNull
  public final AppCompatTextView delivery;

  @NonNull
  public final AppCompatTextView estimatedArrival;

  @NonNull
  public final AppCompatTextView estimatedArrivalLabel;

  @NonNull
  public final AppCompatTextView giftCard;

  @NonNull
  public final AppCompatTextView giftCardLabel;

  /**
   * A ConstraintLayout Group holds no views of its own. It lists other views by id, and setting
   * its visibility also changes theirs. It still has to be found here like any other view.
   */
  @NonNull
  public final Group giftCardSection;

  @NonNull
  public final AppCompatTextView goToOrderHistory;

  @NonNull
  public final MaterialButton goToRewardLocker;

  @NonNull
  public final View goToRewardLockerBackground;

  /**
   * Guidelines never draw anything, but they are bound and required just like visible views.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final AppCompatImageView headerBackground;

  @NonNull
  public final AppCompatTextView headerMessage;

  @NonNull
  public final AppCompatImageView headerUaLogo;

  @NonNull
  public final AppCompatTextView howHasYourUaExperience;

  @NonNull
  public final AppCompatTextView itemCount;

  @NonNull
  public final MaterialButton joinUaRewards;

  @NonNull
  public final View joinUaRewardsBackground;

  @NonNull
  public final AppCompatTextView klarnaDescription;

  @NonNull
  public final Group klarnaMessaging;

  @NonNull
  public final View klarnaMessagingDivider;

  @NonNull
  public final AnimatedImageView loadingIndicator;

  @NonNull
  public final Group memberLoyalty;

  @NonNull
  public final AppCompatImageView memberLoyaltyBanner;

  @NonNull
  public final Group memberLoyaltyPoints;

  @NonNull
  public final AppCompatTextView needToCancel;

  @NonNull
  public final Group nonMemberLoyalty;

  @NonNull
  public final AppCompatImageView nonMemberLoyaltyBanner;

  @NonNull
  public final AppCompatTextView orderNumber;

  @NonNull
  public final AppCompatTextView orderNumberLabel;

  @NonNull
  public final AppCompatTextView paymentMethod;

  @NonNull
  public final Group paymentMethodGiftCard;

  @NonNull
  public final AppCompatImageView paymentMethodGiftCardIcon;

  @NonNull
  public final AppCompatTextView paymentMethodGiftCardLabel;

  @NonNull
  public final AppCompatImageView paymentMethodIcon;

  @NonNull
  public final AppCompatTextView paymentMethodLabel;

  @NonNull
  public final Group paymentMethodPrimary;

  @NonNull
  public final AppCompatTextView pointsWontAppear;

  @NonNull
  public final AppCompatTextView pointsYoullEarn;

  @NonNull
  public final AppCompatTextView pointsYoullEarnLabel;

  @NonNull
  public final View productsDivider;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final RecyclerView promosRecyclerView;

  @NonNull
  public final AppCompatTextView rewardPoints;

  @NonNull
  public final AppCompatImageView rewardPointsBrackets;

  @NonNull
  public final AppCompatImageView rewardsLogo;

  @NonNull
  public final AppCompatTextView shipping;

  @NonNull
  public final AppCompatTextView shippingLabel;

  @NonNull
  public final AppCompatTextView subtotal;

  @NonNull
  public final AppCompatTextView subtotalLabel;

  @NonNull
  public final AppCompatTextView takeOurSurvey;

  @NonNull
  public final AppCompatTextView taxes;

  @NonNull
  public final AppCompatTextView taxesLabel;

  @NonNull
  public final View thankYouDivider;

  @NonNull
  public final AppCompatTextView thankYouMessage;

  @NonNull
  public final AppCompatTextView thanksForSubmittingMessage;

  @NonNull
  public final AppCompatTextView total;

  @NonNull
  public final AppCompatTextView totalLabel;

  @NonNull
  public final View totalsDivider;

  @NonNull
  public final AppCompatTextView wantToEarnPointsMessage;

  @NonNull
  public final AppCompatTextView whenYouPayWithKlarna;

  @NonNull
  public final AppCompatTextView youJustScored;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   * The arguments are assigned one-to-one to the fields.
   */
  private FragmentOrderConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView address, @NonNull AppCompatImageView close,
      @NonNull MaterialButton continueShopping, @NonNull AppCompatTextView delivery,
      @NonNull AppCompatTextView estimatedArrival, @NonNull AppCompatTextView estimatedArrivalLabel,
      @NonNull AppCompatTextView giftCard, @NonNull AppCompatTextView giftCardLabel,
      @NonNull Group giftCardSection, @NonNull AppCompatTextView goToOrderHistory,
      @NonNull MaterialButton goToRewardLocker, @NonNull View goToRewardLockerBackground,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull AppCompatImageView headerBackground, @NonNull AppCompatTextView headerMessage,
      @NonNull AppCompatImageView headerUaLogo, @NonNull AppCompatTextView howHasYourUaExperience,
      @NonNull AppCompatTextView itemCount, @NonNull MaterialButton joinUaRewards,
      @NonNull View joinUaRewardsBackground, @NonNull AppCompatTextView klarnaDescription,
      @NonNull Group klarnaMessaging, @NonNull View klarnaMessagingDivider,
      @NonNull AnimatedImageView loadingIndicator, @NonNull Group memberLoyalty,
      @NonNull AppCompatImageView memberLoyaltyBanner, @NonNull Group memberLoyaltyPoints,
      @NonNull AppCompatTextView needToCancel, @NonNull Group nonMemberLoyalty,
      @NonNull AppCompatImageView nonMemberLoyaltyBanner, @NonNull AppCompatTextView orderNumber,
      @NonNull AppCompatTextView orderNumberLabel, @NonNull AppCompatTextView paymentMethod,
      @NonNull Group paymentMethodGiftCard, @NonNull AppCompatImageView paymentMethodGiftCardIcon,
      @NonNull AppCompatTextView paymentMethodGiftCardLabel,
      @NonNull AppCompatImageView paymentMethodIcon, @NonNull AppCompatTextView paymentMethodLabel,
      @NonNull Group paymentMethodPrimary, @NonNull AppCompatTextView pointsWontAppear,
      @NonNull AppCompatTextView pointsYoullEarn, @NonNull AppCompatTextView pointsYoullEarnLabel,
      @NonNull View productsDivider, @NonNull RecyclerView productsRecyclerView,
      @NonNull RecyclerView promosRecyclerView, @NonNull AppCompatTextView rewardPoints,
      @NonNull AppCompatImageView rewardPointsBrackets, @NonNull AppCompatImageView rewardsLogo,
      @NonNull AppCompatTextView shipping, @NonNull AppCompatTextView shippingLabel,
      @NonNull AppCompatTextView subtotal, @NonNull AppCompatTextView subtotalLabel,
      @NonNull AppCompatTextView takeOurSurvey, @NonNull AppCompatTextView taxes,
      @NonNull AppCompatTextView taxesLabel, @NonNull View thankYouDivider,
      @NonNull AppCompatTextView thankYouMessage,
      @NonNull AppCompatTextView thanksForSubmittingMessage, @NonNull AppCompatTextView total,
      @NonNull AppCompatTextView totalLabel, @NonNull View totalsDivider,
      @NonNull AppCompatTextView wantToEarnPointsMessage,
      @NonNull AppCompatTextView whenYouPayWithKlarna, @NonNull AppCompatTextView youJustScored) {
    this.rootView = rootView;
    this.address = address;
    this.close = close;
    this.continueShopping = continueShopping;
    this.delivery = delivery;
    this.estimatedArrival = estimatedArrival;
    this.estimatedArrivalLabel = estimatedArrivalLabel;
    this.giftCard = giftCard;
    this.giftCardLabel = giftCardLabel;
    this.giftCardSection = giftCardSection;
    this.goToOrderHistory = goToOrderHistory;
    this.goToRewardLocker = goToRewardLocker;
    this.goToRewardLockerBackground = goToRewardLockerBackground;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.headerBackground = headerBackground;
    this.headerMessage = headerMessage;
    this.headerUaLogo = headerUaLogo;
    this.howHasYourUaExperience = howHasYourUaExperience;
    this.itemCount = itemCount;
    this.joinUaRewards = joinUaRewards;
    this.joinUaRewardsBackground = joinUaRewardsBackground;
    this.klarnaDescription = klarnaDescription;
    this.klarnaMessaging = klarnaMessaging;
    this.klarnaMessagingDivider = klarnaMessagingDivider;
    this.loadingIndicator = loadingIndicator;
    this.memberLoyalty = memberLoyalty;
    this.memberLoyaltyBanner = memberLoyaltyBanner;
    this.memberLoyaltyPoints = memberLoyaltyPoints;
    this.needToCancel = needToCancel;
    this.nonMemberLoyalty = nonMemberLoyalty;
    this.nonMemberLoyaltyBanner = nonMemberLoyaltyBanner;
    this.orderNumber = orderNumber;
    this.orderNumberLabel = orderNumberLabel;
    this.paymentMethod = paymentMethod;
    this.paymentMethodGiftCard = paymentMethodGiftCard;
    this.paymentMethodGiftCardIcon = paymentMethodGiftCardIcon;
    this.paymentMethodGiftCardLabel = paymentMethodGiftCardLabel;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentMethodLabel = paymentMethodLabel;
    this.paymentMethodPrimary = paymentMethodPrimary;
    this.pointsWontAppear = pointsWontAppear;
    this.pointsYoullEarn = pointsYoullEarn;
    this.pointsYoullEarnLabel = pointsYoullEarnLabel;
    this.productsDivider = productsDivider;
    this.productsRecyclerView = productsRecyclerView;
    this.promosRecyclerView = promosRecyclerView;
    this.rewardPoints = rewardPoints;
    this.rewardPointsBrackets = rewardPointsBrackets;
    this.rewardsLogo = rewardsLogo;
    this.shipping = shipping;
    this.shippingLabel = shippingLabel;
    this.subtotal = subtotal;
    this.subtotalLabel = subtotalLabel;
    this.takeOurSurvey = takeOurSurvey;
    this.taxes = taxes;
    this.taxesLabel = taxesLabel;
    this.thankYouDivider = thankYouDivider;
    this.thankYouMessage = thankYouMessage;
    this.thanksForSubmittingMessage = thanksForSubmittingMessage;
    this.total = total;
    this.totalLabel = totalLabel;
    this.totalsDivider = totalsDivider;
    this.wantToEarnPointsMessage = wantToEarnPointsMessage;
    this.whenYouPayWithKlarna = whenYouPayWithKlarna;
    this.youJustScored = youJustScored;
  }

  /**
   * Returns the same view that was passed to bind, not a copy or a fresh lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child under rootView by its id, in a fixed order. It returns a binding
   * only when every lookup succeeds. On the first lookup that returns null it stops and throws,
   * naming only that one id. If several views are missing, later ones are reported one at a time
   * on later runs. If rootView is not a ConstraintLayout, the cast at the end throws
   * ClassCastException, and that happens only after all child lookups have passed.
   */
  @NonNull
  public static FragmentOrderConfirmationBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup. When a break leaves the block, this is the id
    // that was not found, and the error message is built from it. Each lookup must set it before
    // calling findChildViewById, or the message would name the wrong view.
    int id;
    // Labeled block used as a single exit for failures. Any break jumps to the error path below,
    // and the only normal way out is the return at the end. Adding a view means adding a lookup
    // inside this block and passing the new local to the constructor in the same position as its
    // parameter.
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      // Every lookup follows the same pattern: set id, find the view, and break on null. The
      // generic findChildViewById infers its return type from the local variable. If the view
      // exists but has a different type, the result is a ClassCastException at this line, not the
      // missing-view error.
      if (address == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.continue_shopping;
      MaterialButton continueShopping = ViewBindings.findChildViewById(rootView, id);
      if (continueShopping == null) {
        break missingId;
      }

      id = R.id.delivery;
      AppCompatTextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.estimated_arrival;
      AppCompatTextView estimatedArrival = ViewBindings.findChildViewById(rootView, id);
      if (estimatedArrival == null) {
        break missingId;
      }

      id = R.id.estimated_arrival_label;
      AppCompatTextView estimatedArrivalLabel = ViewBindings.findChildViewById(rootView, id);
      if (estimatedArrivalLabel == null) {
        break missingId;
      }

      id = R.id.gift_card;
      AppCompatTextView giftCard = ViewBindings.findChildViewById(rootView, id);
      if (giftCard == null) {
        break missingId;
      }

      id = R.id.gift_card_label;
      AppCompatTextView giftCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (giftCardLabel == null) {
        break missingId;
      }

      id = R.id.gift_card_section;
      Group giftCardSection = ViewBindings.findChildViewById(rootView, id);
      if (giftCardSection == null) {
        break missingId;
      }

      id = R.id.go_to_order_history;
      AppCompatTextView goToOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (goToOrderHistory == null) {
        break missingId;
      }

      id = R.id.go_to_reward_locker;
      MaterialButton goToRewardLocker = ViewBindings.findChildViewById(rootView, id);
      if (goToRewardLocker == null) {
        break missingId;
      }

      id = R.id.go_to_reward_locker_background;
      View goToRewardLockerBackground = ViewBindings.findChildViewById(rootView, id);
      if (goToRewardLockerBackground == null) {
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

      id = R.id.header_background;
      AppCompatImageView headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.header_message;
      AppCompatTextView headerMessage = ViewBindings.findChildViewById(rootView, id);
      if (headerMessage == null) {
        break missingId;
      }

      id = R.id.header_ua_logo;
      AppCompatImageView headerUaLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerUaLogo == null) {
        break missingId;
      }

      id = R.id.how_has_your_ua_experience;
      AppCompatTextView howHasYourUaExperience = ViewBindings.findChildViewById(rootView, id);
      if (howHasYourUaExperience == null) {
        break missingId;
      }

      id = R.id.item_count;
      AppCompatTextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.join_ua_rewards;
      MaterialButton joinUaRewards = ViewBindings.findChildViewById(rootView, id);
      if (joinUaRewards == null) {
        break missingId;
      }

      id = R.id.join_ua_rewards_background;
      View joinUaRewardsBackground = ViewBindings.findChildViewById(rootView, id);
      if (joinUaRewardsBackground == null) {
        break missingId;
      }

      id = R.id.klarna_description;
      AppCompatTextView klarnaDescription = ViewBindings.findChildViewById(rootView, id);
      if (klarnaDescription == null) {
        break missingId;
      }

      id = R.id.klarna_messaging;
      Group klarnaMessaging = ViewBindings.findChildViewById(rootView, id);
      if (klarnaMessaging == null) {
        break missingId;
      }

      id = R.id.klarna_messaging_divider;
      View klarnaMessagingDivider = ViewBindings.findChildViewById(rootView, id);
      if (klarnaMessagingDivider == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.member_loyalty;
      Group memberLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (memberLoyalty == null) {
        break missingId;
      }

      id = R.id.member_loyalty_banner;
      AppCompatImageView memberLoyaltyBanner = ViewBindings.findChildViewById(rootView, id);
      if (memberLoyaltyBanner == null) {
        break missingId;
      }

      id = R.id.member_loyalty_points;
      Group memberLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (memberLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.need_to_cancel;
      AppCompatTextView needToCancel = ViewBindings.findChildViewById(rootView, id);
      if (needToCancel == null) {
        break missingId;
      }

      id = R.id.non_member_loyalty;
      Group nonMemberLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (nonMemberLoyalty == null) {
        break missingId;
      }

      id = R.id.non_member_loyalty_banner;
      AppCompatImageView nonMemberLoyaltyBanner = ViewBindings.findChildViewById(rootView, id);
      if (nonMemberLoyaltyBanner == null) {
        break missingId;
      }

      id = R.id.order_number;
      AppCompatTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_number_label;
      AppCompatTextView orderNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberLabel == null) {
        break missingId;
      }

      id = R.id.payment_method;
      AppCompatTextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.payment_method_gift_card;
      Group paymentMethodGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGiftCard == null) {
        break missingId;
      }

      id = R.id.payment_method_gift_card_icon;
      AppCompatImageView paymentMethodGiftCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGiftCardIcon == null) {
        break missingId;
      }

      id = R.id.payment_method_gift_card_label;
      AppCompatTextView paymentMethodGiftCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGiftCardLabel == null) {
        break missingId;
      }

      id = R.id.payment_method_icon;
      AppCompatImageView paymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.payment_method_label;
      AppCompatTextView paymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.payment_method_primary;
      Group paymentMethodPrimary = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodPrimary == null) {
        break missingId;
      }

      id = R.id.points_wont_appear;
      AppCompatTextView pointsWontAppear = ViewBindings.findChildViewById(rootView, id);
      if (pointsWontAppear == null) {
        break missingId;
      }

      id = R.id.points_youll_earn;
      AppCompatTextView pointsYoullEarn = ViewBindings.findChildViewById(rootView, id);
      if (pointsYoullEarn == null) {
        break missingId;
      }

      id = R.id.points_youll_earn_label;
      AppCompatTextView pointsYoullEarnLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsYoullEarnLabel == null) {
        break missingId;
      }

      id = R.id.products_divider;
      View productsDivider = ViewBindings.findChildViewById(rootView, id);
      if (productsDivider == null) {
        break missingId;
      }

      id = R.id.products_recycler_view;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.promos_recycler_view;
      RecyclerView promosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (promosRecyclerView == null) {
        break missingId;
      }

      id = R.id.reward_points;
      AppCompatTextView rewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (rewardPoints == null) {
        break missingId;
      }

      id = R.id.reward_points_brackets;
      AppCompatImageView rewardPointsBrackets = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointsBrackets == null) {
        break missingId;
      }

      id = R.id.rewards_logo;
      AppCompatImageView rewardsLogo = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLogo == null) {
        break missingId;
      }

      id = R.id.shipping;
      AppCompatTextView shipping = ViewBindings.findChildViewById(rootView, id);
      if (shipping == null) {
        break missingId;
      }

      id = R.id.shipping_label;
      AppCompatTextView shippingLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingLabel == null) {
        break missingId;
      }

      id = R.id.subtotal;
      AppCompatTextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.subtotal_label;
      AppCompatTextView subtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLabel == null) {
        break missingId;
      }

      id = R.id.take_our_survey;
      AppCompatTextView takeOurSurvey = ViewBindings.findChildViewById(rootView, id);
      if (takeOurSurvey == null) {
        break missingId;
      }

      id = R.id.taxes;
      AppCompatTextView taxes = ViewBindings.findChildViewById(rootView, id);
      if (taxes == null) {
        break missingId;
      }

      id = R.id.taxes_label;
      AppCompatTextView taxesLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxesLabel == null) {
        break missingId;
      }

      id = R.id.thank_you_divider;
      View thankYouDivider = ViewBindings.findChildViewById(rootView, id);
      if (thankYouDivider == null) {
        break missingId;
      }

      id = R.id.thank_you_message;
      AppCompatTextView thankYouMessage = ViewBindings.findChildViewById(rootView, id);
      if (thankYouMessage == null) {
        break missingId;
      }

      id = R.id.thanks_for_submitting_message;
      AppCompatTextView thanksForSubmittingMessage = ViewBindings.findChildViewById(rootView, id);
      if (thanksForSubmittingMessage == null) {
        break missingId;
      }

      id = R.id.total;
      AppCompatTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_label;
      AppCompatTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totals_divider;
      View totalsDivider = ViewBindings.findChildViewById(rootView, id);
      if (totalsDivider == null) {
        break missingId;
      }

      id = R.id.want_to_earn_points_message;
      AppCompatTextView wantToEarnPointsMessage = ViewBindings.findChildViewById(rootView, id);
      if (wantToEarnPointsMessage == null) {
        break missingId;
      }

      id = R.id.when_you_pay_with_klarna;
      AppCompatTextView whenYouPayWithKlarna = ViewBindings.findChildViewById(rootView, id);
      if (whenYouPayWithKlarna == null) {
        break missingId;
      }

      id = R.id.you_just_scored;
      AppCompatTextView youJustScored = ViewBindings.findChildViewById(rootView, id);
      if (youJustScored == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The argument order must match the
      // constructor's parameter order exactly. Many parameters share a type, so a swap would still
      // compile and would silently bind the wrong view to a field.
      return new FragmentOrderConfirmationBinding((ConstraintLayout) rootView, address, close,
          continueShopping, delivery, estimatedArrival, estimatedArrivalLabel, giftCard,
          giftCardLabel, giftCardSection, goToOrderHistory, goToRewardLocker,
          goToRewardLockerBackground, guideEnd, guideStart, headerBackground, headerMessage,
          headerUaLogo, howHasYourUaExperience, itemCount, joinUaRewards, joinUaRewardsBackground,
          klarnaDescription, klarnaMessaging, klarnaMessagingDivider, loadingIndicator,
          memberLoyalty, memberLoyaltyBanner, memberLoyaltyPoints, needToCancel, nonMemberLoyalty,
          nonMemberLoyaltyBanner, orderNumber, orderNumberLabel, paymentMethod,
          paymentMethodGiftCard, paymentMethodGiftCardIcon, paymentMethodGiftCardLabel,
          paymentMethodIcon, paymentMethodLabel, paymentMethodPrimary, pointsWontAppear,
          pointsYoullEarn, pointsYoullEarnLabel, productsDivider, productsRecyclerView,
          promosRecyclerView, rewardPoints, rewardPointsBrackets, rewardsLogo, shipping,
          shippingLabel, subtotal, subtotalLabel, takeOurSurvey, taxes, taxesLabel,
          thankYouDivider, thankYouMessage, thanksForSubmittingMessage, total, totalLabel,
          totalsDivider, wantToEarnPointsMessage, whenYouPayWithKlarna, youJustScored);
    }
    // Converts the numeric id into its full resource name for the message. This is only reached
    // with one of the R$id values above. If that id had no resource entry, getResourceName would
    // throw Resources.NotFoundException instead of the error below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, never as a null return.
    // Callers therefore get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
