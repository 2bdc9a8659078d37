package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ua.rensatix.R;

/**
 * Binding for R.layout.item_checkout_credit_card; the root is a LinearLayout holding the card
 * button, the dots image and the radio button.
 */
public final class ItemCheckoutCreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton creditCard;

  @NonNull
  public final AppCompatImageView menuDots;

  @NonNull
  public final AppCompatRadioButton radioButton;

  private ItemCheckoutCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton creditCard, @NonNull AppCompatImageView menuDots,
      @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.creditCard = creditCard;
    this.menuDots = menuDots;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.item_checkout_credit_card, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutCreditCardBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order credit_card, menu_dots, radio_button; the first absent one
    // stops binding and is the one named in the exception.
    missingId: {
      id = R.id.credit_card;
      MaterialButton creditCard = ViewBindings.findChildViewById(rootView, id);
      if (creditCard == null) {
        break missingId;
      }

      id = R.id.menu_dots;
      AppCompatImageView menuDots = ViewBindings.findChildViewById(rootView, id);
      if (menuDots == null) {
        break missingId;
      }

      id = R.id.radio_button;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if bind is given a view of
      // another type.
      return new ItemCheckoutCreditCardBinding((LinearLayout) rootView, creditCard, menuDots,
          radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, not as a null field; every
    // public field here is therefore non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
