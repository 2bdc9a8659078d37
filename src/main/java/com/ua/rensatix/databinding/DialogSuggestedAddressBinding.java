package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binds the suggested address dialog: the address text and the original and suggested choices in
 * one radio group.
 */
public final class DialogSuggestedAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressBody;

  @NonNull
  public final AppCompatRadioButton addressOriginal;

  /**
   * Groups the original and suggested buttons, so only one address is chosen at a time.
   */
  @NonNull
  public final RadioGroup addressRadioGroup;

  @NonNull
  public final AppCompatRadioButton addressSuggested;

  private DialogSuggestedAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressBody, @NonNull AppCompatRadioButton addressOriginal,
      @NonNull RadioGroup addressRadioGroup, @NonNull AppCompatRadioButton addressSuggested) {
    this.rootView = rootView;
    this.addressBody = addressBody;
    this.addressOriginal = addressOriginal;
    this.addressRadioGroup = addressRadioGroup;
    this.addressSuggested = addressSuggested;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuggestedAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so layout params come from parent, then adds the root by hand if
   * asked. A null parent with attachToParent true throws.
   */
  @NonNull
  public static DialogSuggestedAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_suggested_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the four required children in order and throws naming the first one missing. rootView
   * must be a ConstraintLayout.
   */
  @NonNull
  public static DialogSuggestedAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_body;
      AppCompatTextView addressBody = ViewBindings.findChildViewById(rootView, id);
      if (addressBody == null) {
        break missingId;
      }

      id = R.id.address_original;
      AppCompatRadioButton addressOriginal = ViewBindings.findChildViewById(rootView, id);
      if (addressOriginal == null) {
        break missingId;
      }

      id = R.id.address_radio_group;
      RadioGroup addressRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (addressRadioGroup == null) {
        break missingId;
      }

      id = R.id.address_suggested;
      AppCompatRadioButton addressSuggested = ViewBindings.findChildViewById(rootView, id);
      if (addressSuggested == null) {
        break missingId;
      }

      return new DialogSuggestedAddressBinding((ConstraintLayout) rootView, addressBody,
          addressOriginal, addressRadioGroup, addressSuggested);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
