package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ua.zenvenix.ecomm.components.common.ui.view.ExtendedEditText;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Holds typed references to the eight views with ids in the zipcode layout. Every field is
 * non-null after bind returns, and the types come from the ecomm SDK view classes and Material
 * components imported here.
 */
public final class FragmentZipcodeGatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton checkZipcode;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final AppCompatImageView loyaltyRewardsLogo;

  @NonNull
  public final ExtendedEditText loyaltyZipcode;

  @NonNull
  public final AppCompatTextView loyaltyZipcodeDescriptionOfPilot;

  @NonNull
  public final AppCompatTextView loyaltyZipcodeTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputLayout zip;

  /**
   * Private so construction goes through bind, which guarantees each argument is present.
   */
  private FragmentZipcodeGatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton checkZipcode, @NonNull LoadingIndicatorView loadingIndicator,
      @NonNull AppCompatImageView loyaltyRewardsLogo, @NonNull ExtendedEditText loyaltyZipcode,
      @NonNull AppCompatTextView loyaltyZipcodeDescriptionOfPilot,
      @NonNull AppCompatTextView loyaltyZipcodeTitle, @NonNull Toolbar toolbar,
      @NonNull TextInputLayout zip) {
    this.rootView = rootView;
    this.checkZipcode = checkZipcode;
    this.loadingIndicator = loadingIndicator;
    this.loyaltyRewardsLogo = loyaltyRewardsLogo;
    this.loyaltyZipcode = loyaltyZipcode;
    this.loyaltyZipcodeDescriptionOfPilot = loyaltyZipcodeDescriptionOfPilot;
    this.loyaltyZipcodeTitle = loyaltyZipcodeTitle;
    this.toolbar = toolbar;
    this.zip = zip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the eight views in the order written and throws on the first missing one. A later
   * absence is not reported until the earlier one is fixed.
   */
  @NonNull
  public static FragmentZipcodeGatingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in `id` for the error message.
    int id;
    // The labelled block gives every failed lookup a single exit, and `id` records which lookup it
    // was.
    missingId: {
      id = R.id.check_zipcode;
      AppCompatButton checkZipcode = ViewBindings.findChildViewById(rootView, id);
      if (checkZipcode == null) {
        break missingId;
      }

      // Here this id is typed as the SDK's LoadingIndicatorView, while the review-form binding
      // uses the same id name as AnimatedImageView. Each layout must supply the class its binding
      // expects.
      id = R.id.loading_indicator;
      LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loyalty_rewards_logo;
      AppCompatImageView loyaltyRewardsLogo = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRewardsLogo == null) {
        break missingId;
      }

      // The edit field and the TextInputLayout `zip` are looked up separately, so both need ids in
      // the layout.
      id = R.id.loyalty_zipcode;
      ExtendedEditText loyaltyZipcode = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyZipcode == null) {
        break missingId;
      }

      id = R.id.loyalty_zipcode_description_of_pilot;
      AppCompatTextView loyaltyZipcodeDescriptionOfPilot = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyZipcodeDescriptionOfPilot == null) {
        break missingId;
      }

      id = R.id.loyalty_zipcode_title;
      AppCompatTextView loyaltyZipcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyZipcodeTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zip;
      TextInputLayout zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Casting the root last means a wrong root type shows up only after all children are found.
      return new FragmentZipcodeGatingBinding((ConstraintLayout) rootView, checkZipcode,
          loadingIndicator, loyaltyRewardsLogo, loyaltyZipcode, loyaltyZipcodeDescriptionOfPilot,
          loyaltyZipcodeTitle, toolbar, zip);
    }
    // `id` still holds the id whose lookup returned null. getResourceName gives the name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
