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
 * Holds the root ConstraintLayout and one final field per required child view. Every field is
 * non-null because the only way to get an instance is through bind, which throws if any view is
 * absent.
 */
public final class FragmentApplyPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addPromoCodes;

  @NonNull
  public final AppCompatTextView addPromoCodesMessage;

  @NonNull
  public final Group addPromoCodesMessageGroup;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView couponIcon;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final AnimatedImageView loadingIndicator;

  @NonNull
  public final TextInputLayout promoCode;

  @NonNull
  public final TextInputEditText promoCodeEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that only bind can create an instance, and only after every lookup has succeeded.
   */
  private FragmentApplyPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addPromoCodes, @NonNull AppCompatTextView addPromoCodesMessage,
      @NonNull Group addPromoCodesMessageGroup, @NonNull MaterialButton apply,
      @NonNull Barrier barrier, @NonNull AppCompatImageView couponIcon, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull AnimatedImageView loadingIndicator,
      @NonNull TextInputLayout promoCode, @NonNull TextInputEditText promoCodeEdit,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addPromoCodes = addPromoCodes;
    this.addPromoCodesMessage = addPromoCodesMessage;
    this.addPromoCodesMessageGroup = addPromoCodesMessageGroup;
    this.apply = apply;
    this.barrier = barrier;
    this.couponIcon = couponIcon;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.loadingIndicator = loadingIndicator;
    this.promoCode = promoCode;
    this.promoCodeEdit = promoCodeEdit;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view object that was passed to bind, as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each child by its id in a fixed order and stops at the first one that is absent.
   * Calling it on a layout without any of these ids throws instead of returning a partly filled
   * binding.
   */
  @NonNull
  public static FragmentApplyPromoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The id is assigned before each lookup so that a break leaves it set to the view that
      // failed.
      id = R.id.add_promo_codes;
      AppCompatTextView addPromoCodes = ViewBindings.findChildViewById(rootView, id);
      if (addPromoCodes == null) {
        break missingId;
      }

      id = R.id.add_promo_codes_message;
      AppCompatTextView addPromoCodesMessage = ViewBindings.findChildViewById(rootView, id);
      if (addPromoCodesMessage == null) {
        break missingId;
      }

      id = R.id.add_promo_codes_message_group;
      Group addPromoCodesMessageGroup = ViewBindings.findChildViewById(rootView, id);
      if (addPromoCodesMessageGroup == null) {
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

      id = R.id.coupon_icon;
      AppCompatImageView couponIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponIcon == null) {
        break missingId;
      }

      // Guidelines, the barrier and the group are required like visible views, so removing any of
      // them from the layout makes bind throw.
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

      id = R.id.loading_indicator;
      AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.promo_code;
      TextInputLayout promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.promo_code_edit;
      TextInputEditText promoCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeEdit == null) {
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

      // The cast runs only after every child has been found. A root that is not a ConstraintLayout
      // fails here with a ClassCastException, not with the missing-view error.
      return new FragmentApplyPromoBinding((ConstraintLayout) rootView, addPromoCodes,
          addPromoCodesMessage, addPromoCodesMessageGroup, apply, barrier, couponIcon, guideEnd,
          guideStart, loadingIndicator, promoCode, promoCodeEdit, recyclerView, toolbar);
    }
    // Reached only by a break. The message uses the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
