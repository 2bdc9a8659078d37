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

import com.google.android.material.button.MaterialButton;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;
import com.ua.rensatix.common.ui.view.AnimatedImageView;
import com.ua.rensatix.R;

/**
 * Holds the views of the Klarna payment layout; every field is resolved once in bind and is never
 * null afterwards.
 */
public final class FragmentKlarnaPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final KlarnaPaymentView klarnaPaymentView;

  @NonNull
  public final AnimatedImageView loadingIndicator;

  @NonNull
  public final MaterialButton payWithKlarna;

  @NonNull
  public final Toolbar toolbar;

  private FragmentKlarnaPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull KlarnaPaymentView klarnaPaymentView, @NonNull AnimatedImageView loadingIndicator,
      @NonNull MaterialButton payWithKlarna, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.klarnaPaymentView = klarnaPaymentView;
    this.loadingIndicator = loadingIndicator;
    this.payWithKlarna = payWithKlarna;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKlarnaPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root's layout params come from parent, and then
    // adds it by hand; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_klarna_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKlarnaPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break leaves id naming the first view that was not
    // found, and the lookups after it are skipped.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.klarna_payment_view;
      KlarnaPaymentView klarnaPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (klarnaPaymentView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.pay_with_klarna;
      MaterialButton payWithKlarna = ViewBindings.findChildViewById(rootView, id);
      if (payWithKlarna == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentKlarnaPaymentBinding((ConstraintLayout) rootView, divider,
          klarnaPaymentView, loadingIndicator, payWithKlarna, toolbar);
    }
    // The resource name of the failing id is put in the message so a layout missing a required
    // view fails fast with a readable cause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
