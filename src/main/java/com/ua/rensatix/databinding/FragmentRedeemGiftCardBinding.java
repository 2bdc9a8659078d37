package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ua.rensatix.R;
import com.ua.rensatix.common.ui.view.AnimatedImageView;

/**
 * Typed references for the gift card redeem layout, including helpers such as Group, Barrier and
 * Guideline that draw nothing but are still required to be present.
 */
public final class FragmentRedeemGiftCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addGiftCard;

  @NonNull
  public final AppCompatTextView addGiftCardMessage;

  @NonNull
  public final Group addGiftCardMessageGroup;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView giftCardIcon;

  @NonNull
  public final TextInputLayout giftCardNumber;

  @NonNull
  public final TextInputEditText giftCardNumberEdit;

  @NonNull
  public final TextInputLayout giftCardPin;

  @NonNull
  public final TextInputEditText giftCardPinEdit;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final AnimatedImageView loadingIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so the only path to an instance runs through the null checks in bind.
   */
  private FragmentRedeemGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addGiftCard, @NonNull AppCompatTextView addGiftCardMessage,
      @NonNull Group addGiftCardMessageGroup, @NonNull MaterialButton apply,
      @NonNull Barrier barrier, @NonNull AppCompatImageView giftCardIcon,
      @NonNull TextInputLayout giftCardNumber, @NonNull TextInputEditText giftCardNumberEdit,
      @NonNull TextInputLayout giftCardPin, @NonNull TextInputEditText giftCardPinEdit,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull AnimatedImageView loadingIndicator, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addGiftCard = addGiftCard;
    this.addGiftCardMessage = addGiftCardMessage;
    this.addGiftCardMessageGroup = addGiftCardMessageGroup;
    this.apply = apply;
    this.barrier = barrier;
    this.giftCardIcon = giftCardIcon;
    this.giftCardNumber = giftCardNumber;
    this.giftCardNumberEdit = giftCardNumberEdit;
    this.giftCardPin = giftCardPin;
    this.giftCardPinEdit = giftCardPinEdit;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a ConstraintLayout root; another root type fails at the cast only after all fifteen
   * lookups pass.
   */
  @NonNull
  public static FragmentRedeemGiftCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each null result breaks out here with id still set to the view that failed, so the error
    // names it.
    missingId: {
      id = R.id.add_gift_card;
      AppCompatTextView addGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (addGiftCard == null) {
        break missingId;
      }

      id = R.id.add_gift_card_message;
      AppCompatTextView addGiftCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (addGiftCardMessage == null) {
        break missingId;
      }

      // A Group is looked up like any view; removing it from the layout makes bind throw even
      // though the group itself draws nothing.
      id = R.id.add_gift_card_message_group;
      Group addGiftCardMessageGroup = ViewBindings.findChildViewById(rootView, id);
      if (addGiftCardMessageGroup == null) {
        break missingId;
      }

      id = R.id.apply;
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.gift_card_icon;
      AppCompatImageView giftCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftCardIcon == null) {
        break missingId;
      }

      id = R.id.gift_card_number;
      TextInputLayout giftCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (giftCardNumber == null) {
        break missingId;
      }

      id = R.id.gift_card_number_edit;
      TextInputEditText giftCardNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (giftCardNumberEdit == null) {
        break missingId;
      }

      id = R.id.gift_card_pin;
      TextInputLayout giftCardPin = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPin == null) {
        break missingId;
      }

      id = R.id.gift_card_pin_edit;
      TextInputEditText giftCardPinEdit = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPinEdit == null) {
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

      // The declared type must match the layout element, since findChildViewById returns the view
      // cast to the variable's type; a mismatch throws ClassCastException instead of the
      // missing-view error.
      id = R.id.loading_indicator;
      AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when every lookup found its view.
      return new FragmentRedeemGiftCardBinding((ConstraintLayout) rootView, addGiftCard,
          addGiftCardMessage, addGiftCardMessageGroup, apply, barrier, giftCardIcon, giftCardNumber,
          giftCardNumberEdit, giftCardPin, giftCardPinEdit, guideEnd, guideStart, loadingIndicator,
          recyclerView, toolbar);
    }
    // Converts the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
