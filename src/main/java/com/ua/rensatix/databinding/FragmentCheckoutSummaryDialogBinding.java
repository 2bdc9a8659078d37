package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binds the summary dialog layout. Its root is a LinearLayout. Each line item has a label and a
 * value view: gift card, loyalty points, shipping, subtotal, taxes and total.
 */
public final class FragmentCheckoutSummaryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView dragHandle;

  /**
   * A ConstraintLayout Group is itself a View, so it is found by id like the others. A visibility
   * change on it applies to every view it references.
   */
  @NonNull
  public final Group groupGiftCard;

  @NonNull
  public final Group groupLoyaltyPoints;

  @NonNull
  public final AppCompatTextView labelGiftCard;

  @NonNull
  public final AppCompatTextView labelLoyaltyPoints;

  @NonNull
  public final AppCompatTextView labelShipping;

  @NonNull
  public final AppCompatTextView labelSubtotal;

  @NonNull
  public final AppCompatTextView labelTaxes;

  @NonNull
  public final AppCompatTextView labelTotal;

  @NonNull
  public final RecyclerView recyclerViewPictures;

  @NonNull
  public final RecyclerView recyclerViewPromos;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView valueGiftCard;

  @NonNull
  public final AppCompatTextView valueLoyaltyPoints;

  @NonNull
  public final AppCompatTextView valueShipping;

  @NonNull
  public final AppCompatTextView valueSubtotal;

  @NonNull
  public final AppCompatTextView valueTaxes;

  @NonNull
  public final AppCompatTextView valueTotal;

  /**
   * Arguments follow the same order as the lookups in bind. All twenty, the root included, are
   * non-null.
   */
  private FragmentCheckoutSummaryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView dragHandle,
      @NonNull Group groupGiftCard, @NonNull Group groupLoyaltyPoints,
      @NonNull AppCompatTextView labelGiftCard,
      @NonNull AppCompatTextView labelLoyaltyPoints,
      @NonNull AppCompatTextView labelShipping,
      @NonNull AppCompatTextView labelSubtotal,
      @NonNull AppCompatTextView labelTaxes,
      @NonNull AppCompatTextView labelTotal,
      @NonNull RecyclerView recyclerViewPictures,
      @NonNull RecyclerView recyclerViewPromos, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView valueGiftCard,
      @NonNull AppCompatTextView valueLoyaltyPoints,
      @NonNull AppCompatTextView valueShipping,
      @NonNull AppCompatTextView valueSubtotal, @NonNull AppCompatTextView valueTaxes,
      @NonNull AppCompatTextView valueTotal) {
    this.rootView = rootView;
    this.divider = divider;
    this.dragHandle = dragHandle;
    this.groupGiftCard = groupGiftCard;
    this.groupLoyaltyPoints = groupLoyaltyPoints;
    this.labelGiftCard = labelGiftCard;
    this.labelLoyaltyPoints = labelLoyaltyPoints;
    this.labelShipping = labelShipping;
    this.labelSubtotal = labelSubtotal;
    this.labelTaxes = labelTaxes;
    this.labelTotal = labelTotal;
    this.recyclerViewPictures = recyclerViewPictures;
    this.recyclerViewPromos = recyclerViewPromos;
    this.title = title;
    this.valueGiftCard = valueGiftCard;
    this.valueLoyaltyPoints = valueLoyaltyPoints;
    this.valueShipping = valueShipping;
    this.valueSubtotal = valueSubtotal;
    this.valueTaxes = valueTaxes;
    this.valueTotal = valueTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentCheckoutSummaryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root, which bind then casts to
    // LinearLayout. With true, parent would come back instead and the cast or the lookups would
    // fail. Parent is still passed so its layout params apply.
    View root = inflater.inflate(R.layout.fragment_checkout_summary_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if any of the nineteen required views is absent.
    return bind(root);
  }

  /**
   * All nineteen views are required, the helper groups included. If several are absent, only the
   * first one in the order below is named in the exception.
   */
  @NonNull
  public static FragmentCheckoutSummaryDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      AppCompatImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // The two groups are required even when nothing is shown in them. A layout without them
      // fails here, not later when visibility is set.
      id = R.id.group_gift_card;
      Group groupGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (groupGiftCard == null) {
        break missingId;
      }

      id = R.id.group_loyalty_points;
      Group groupLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (groupLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.label_gift_card;
      AppCompatTextView labelGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (labelGiftCard == null) {
        break missingId;
      }

      id = R.id.label_loyalty_points;
      AppCompatTextView labelLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (labelLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.label_shipping;
      AppCompatTextView labelShipping = ViewBindings.findChildViewById(rootView, id);
      if (labelShipping == null) {
        break missingId;
      }

      id = R.id.label_subtotal;
      AppCompatTextView labelSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtotal == null) {
        break missingId;
      }

      id = R.id.label_taxes;
      AppCompatTextView labelTaxes = ViewBindings.findChildViewById(rootView, id);
      if (labelTaxes == null) {
        break missingId;
      }

      id = R.id.label_total;
      AppCompatTextView labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      // Both lists are only located here. Adapters and layout managers are not set by this class.
      id = R.id.recycler_view_pictures;
      RecyclerView recyclerViewPictures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPictures == null) {
        break missingId;
      }

      id = R.id.recycler_view_promos;
      RecyclerView recyclerViewPromos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPromos == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value_gift_card;
      AppCompatTextView valueGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (valueGiftCard == null) {
        break missingId;
      }

      id = R.id.value_loyalty_points;
      AppCompatTextView valueLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (valueLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.value_shipping;
      AppCompatTextView valueShipping = ViewBindings.findChildViewById(rootView, id);
      if (valueShipping == null) {
        break missingId;
      }

      id = R.id.value_subtotal;
      AppCompatTextView valueSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (valueSubtotal == null) {
        break missingId;
      }

      id = R.id.value_taxes;
      AppCompatTextView valueTaxes = ViewBindings.findChildViewById(rootView, id);
      if (valueTaxes == null) {
        break missingId;
      }

      id = R.id.value_total;
      AppCompatTextView valueTotal = ViewBindings.findChildViewById(rootView, id);
      if (valueTotal == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentCheckoutSummaryDialogBinding((LinearLayout) rootView, divider, dragHandle,
          groupGiftCard, groupLoyaltyPoints, labelGiftCard, labelLoyaltyPoints, labelShipping,
          labelSubtotal, labelTaxes, labelTotal, recyclerViewPictures, recyclerViewPromos, title,
          valueGiftCard, valueLoyaltyPoints, valueShipping, valueSubtotal, valueTaxes, valueTotal);
    }
    // Turns the id into its resource name, so the message says which view is absent instead of
    // giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
