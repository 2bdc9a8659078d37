package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Holds typed references to the views of one inflated layout; every field is filled once in the
 * constructor and never reassigned, so each stays tied to the view tree it was bound from.
 */
public final class FragmentRedeemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueShopping;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final AppCompatTextView redeemDescription;

  @NonNull
  public final AppCompatTextView redeemEmailText;

  @NonNull
  public final AppCompatTextView redeemed;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final AppCompatImageView sweepstakesSuccessImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances come only from bind, which has already checked that every view exists.
   */
  private FragmentRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueShopping, @NonNull View divider, @NonNull Guideline guideLine,
      @NonNull AppCompatImageView headerImage, @NonNull Guideline leftGuide,
      @NonNull AppCompatTextView redeemDescription, @NonNull AppCompatTextView redeemEmailText,
      @NonNull AppCompatTextView redeemed, @NonNull Guideline rightGuide,
      @NonNull ScrollView scroll, @NonNull AppCompatImageView sweepstakesSuccessImage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.continueShopping = continueShopping;
    this.divider = divider;
    this.guideLine = guideLine;
    this.headerImage = headerImage;
    this.leftGuide = leftGuide;
    this.redeemDescription = redeemDescription;
    this.redeemEmailText = redeemEmailText;
    this.redeemed = redeemed;
    this.rightGuide = rightGuide;
    this.scroll = scroll;
    this.sweepstakesSuccessImage = sweepstakesSuccessImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds to an already inflated view. The cast to ConstraintLayout assumes the layout's root is
   * one; any other root type makes the cast throw ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentRedeemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path while id still
    // holds the failing resource id.
    missingId: {
      id = R.id.continue_shopping;
      AppCompatButton continueShopping = ViewBindings.findChildViewById(rootView, id);
      if (continueShopping == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.header_image;
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.redeem_description;
      AppCompatTextView redeemDescription = ViewBindings.findChildViewById(rootView, id);
      if (redeemDescription == null) {
        break missingId;
      }

      id = R.id.redeem_email_text;
      AppCompatTextView redeemEmailText = ViewBindings.findChildViewById(rootView, id);
      if (redeemEmailText == null) {
        break missingId;
      }

      id = R.id.redeemed;
      AppCompatTextView redeemed = ViewBindings.findChildViewById(rootView, id);
      if (redeemed == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sweepstakes_success_image;
      AppCompatImageView sweepstakesSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (sweepstakesSuccessImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, which is what lets the fields be
      // marked NonNull.
      return new FragmentRedeemBinding((ConstraintLayout) rootView, continueShopping, divider,
          guideLine, headerImage, leftGuide, redeemDescription, redeemEmailText, redeemed,
          rightGuide, scroll, sweepstakesSuccessImage, toolbar);
    }
    // getResourceName turns the int id into its package:type/name form so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so only the first absent view is reported; a layout missing
    // several views reports just one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
