package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourEditText;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.zenvenix.ecomm.components.common.ui.view.EmailEditText;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Holds the views of the guest order lookup layout; every field is non-null once construction
 * succeeds.
 */
public final class FragmentGuestOrderLookupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmailEditText inputEmail;

  @NonNull
  public final ArmourEditText inputOrderNumber;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final ArmourButton orderTrackingButton;

  @NonNull
  public final ArmourTextView orderTrackingDescription;

  @NonNull
  public final ArmourTextView orderTrackingErrorText;

  @NonNull
  public final ArmourTextView orderTrackingHeader;

  @NonNull
  public final Toolbar toolbar;

  private FragmentGuestOrderLookupBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmailEditText inputEmail, @NonNull ArmourEditText inputOrderNumber,
      @NonNull LoadingIndicatorView loadingIndicator, @NonNull ArmourButton orderTrackingButton,
      @NonNull ArmourTextView orderTrackingDescription,
      @NonNull ArmourTextView orderTrackingErrorText, @NonNull ArmourTextView orderTrackingHeader,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.inputEmail = inputEmail;
    this.inputOrderNumber = inputOrderNumber;
    this.loadingIndicator = loadingIndicator;
    this.orderTrackingButton = orderTrackingButton;
    this.orderTrackingDescription = orderTrackingDescription;
    this.orderTrackingErrorText = orderTrackingErrorText;
    this.orderTrackingHeader = orderTrackingHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestOrderLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater apply the parent's layout params to the
    // root; attachment happens separately so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_guest_order_lookup, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any view
      // is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestOrderLookupBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in a fixed order and the first missing one ends the block, so the error
    // names only that id even when several are absent.
    missingId: {
      id = R.id.input_email;
      // findChildViewById returns the view assigned to the declared type; a view with this id but
      // a different class fails with ClassCastException rather than the missing-view message.
      EmailEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_order_number;
      ArmourEditText inputOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputOrderNumber == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.order_tracking_button;
      ArmourButton orderTrackingButton = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackingButton == null) {
        break missingId;
      }

      id = R.id.order_tracking_description;
      ArmourTextView orderTrackingDescription = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackingDescription == null) {
        break missingId;
      }

      id = R.id.order_tracking_error_text;
      ArmourTextView orderTrackingErrorText = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackingErrorText == null) {
        break missingId;
      }

      id = R.id.order_tracking_header;
      ArmourTextView orderTrackingHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackingHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the constructor is private, so this call and
      // inflate are the only ways to build the binding.
      return new FragmentGuestOrderLookupBinding((ConstraintLayout) rootView, inputEmail,
          inputOrderNumber, loadingIndicator, orderTrackingButton, orderTrackingDescription,
          orderTrackingErrorText, orderTrackingHeader, toolbar);
    }
    // Reached only through a break, when id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
