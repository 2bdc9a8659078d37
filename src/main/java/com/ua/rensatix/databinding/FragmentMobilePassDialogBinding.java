package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ua.rensatix.R;

/**
 * View binding for the mobile pass dialog, whose root is a ConstraintLayout. The Google Wallet
 * button is exposed as its own nested binding rather than as a plain view.
 */
public final class FragmentMobilePassDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddToGoogleWalletButtonBinding addToGoogleWallet;

  @NonNull
  public final CircularProgressIndicator addToWalletProgressIndicator;

  @NonNull
  public final AppCompatImageView barcode;

  @NonNull
  public final CardView barcodeCard;

  @NonNull
  public final AppCompatImageView fullBleedImage;

  @NonNull
  public final AppCompatTextView instructionalCopy;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView loyaltyIdentifier;

  @NonNull
  public final AppCompatTextView loyaltyNumber;

  @NonNull
  public final AppCompatTextView loyaltyStatusDate;

  @NonNull
  public final AppCompatTextView profileType;

  @NonNull
  public final AppCompatTextView uaRewards;

  /**
   * Only bind calls this, after every view and the nested binding have been resolved.
   */
  private FragmentMobilePassDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddToGoogleWalletButtonBinding addToGoogleWallet,
      @NonNull CircularProgressIndicator addToWalletProgressIndicator,
      @NonNull AppCompatImageView barcode, @NonNull CardView barcodeCard,
      @NonNull AppCompatImageView fullBleedImage, @NonNull AppCompatTextView instructionalCopy,
      @NonNull AppCompatImageView logo, @NonNull AppCompatTextView loyaltyIdentifier,
      @NonNull AppCompatTextView loyaltyNumber, @NonNull AppCompatTextView loyaltyStatusDate,
      @NonNull AppCompatTextView profileType, @NonNull AppCompatTextView uaRewards) {
    this.rootView = rootView;
    this.addToGoogleWallet = addToGoogleWallet;
    this.addToWalletProgressIndicator = addToWalletProgressIndicator;
    this.barcode = barcode;
    this.barcodeCard = barcodeCard;
    this.fullBleedImage = fullBleedImage;
    this.instructionalCopy = instructionalCopy;
    this.logo = logo;
    this.loyaltyIdentifier = loyaltyIdentifier;
    this.loyaltyNumber = loyaltyNumber;
    this.loyaltyStatusDate = loyaltyStatusDate;
    this.profileType = profileType;
    this.uaRewards = uaRewards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated with attachToParent false and added by hand afterwards, so the
   * returned binding wraps the layout's own root and not the parent. parent may be null only when
   * attachToParent is false, since otherwise addView is called on it.
   */
  @NonNull
  public static FragmentMobilePassDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mobile_pass_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobilePassDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included button is first found as a plain View and then handed to its own binding. A
      // failure inside that nested bind throws from there, so the exception below is not raised
      // for it.
      id = R.id.add_to_google_wallet;
      View addToGoogleWallet = ViewBindings.findChildViewById(rootView, id);
      if (addToGoogleWallet == null) {
        break missingId;
      }
      // The nested binding is built before the other lookups run. A later missing view therefore
      // still throws, and this nested binding is simply discarded.
      AddToGoogleWalletButtonBinding binding_addToGoogleWallet = AddToGoogleWalletButtonBinding.bind(addToGoogleWallet);

      id = R.id.add_to_wallet_progress_indicator;
      CircularProgressIndicator addToWalletProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (addToWalletProgressIndicator == null) {
        break missingId;
      }

      id = R.id.barcode;
      AppCompatImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcode_card;
      CardView barcodeCard = ViewBindings.findChildViewById(rootView, id);
      if (barcodeCard == null) {
        break missingId;
      }

      id = R.id.full_bleed_image;
      AppCompatImageView fullBleedImage = ViewBindings.findChildViewById(rootView, id);
      if (fullBleedImage == null) {
        break missingId;
      }

      id = R.id.instructional_copy;
      AppCompatTextView instructionalCopy = ViewBindings.findChildViewById(rootView, id);
      if (instructionalCopy == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.loyalty_identifier;
      AppCompatTextView loyaltyIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyIdentifier == null) {
        break missingId;
      }

      // This id is camelCase, unlike its neighbours. Renaming it in the layout also changes the id
      // constant referenced here.
      id = R.id.loyaltyNumber;
      AppCompatTextView loyaltyNumber = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyNumber == null) {
        break missingId;
      }

      id = R.id.loyalty_status_date;
      AppCompatTextView loyaltyStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusDate == null) {
        break missingId;
      }

      id = R.id.profile_type;
      AppCompatTextView profileType = ViewBindings.findChildViewById(rootView, id);
      if (profileType == null) {
        break missingId;
      }

      id = R.id.ua_rewards;
      AppCompatTextView uaRewards = ViewBindings.findChildViewById(rootView, id);
      if (uaRewards == null) {
        break missingId;
      }

      return new FragmentMobilePassDialogBinding((ConstraintLayout) rootView,
          binding_addToGoogleWallet, addToWalletProgressIndicator, barcode, barcodeCard,
          fullBleedImage, instructionalCopy, logo, loyaltyIdentifier, loyaltyNumber,
          loyaltyStatusDate, profileType, uaRewards);
    }
    // Reached only by breaking out of the block above; the message carries the resource name of
    // the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
