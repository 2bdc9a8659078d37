/*
 * Wraps an inflated activity_klarna_payment view tree and gives typed access to its payment view,
 * method container, loading indicator, review button and toolbar. Callers either go through
 * inflate, which always ends in bind, or pass an existing tree straight to bind. bind resolves
 * every child by id once, in a fixed order. The private constructor runs only after all five
 * lookups succeed, so every public field is non-null for the binding's lifetime.
 */
package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;
import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;

/**
 * Holds the views of the activity_klarna_payment layout: the payment view, its review button and
 * the loading indicator shown while the payment view starts.
 */
public final class ActivityKlarnaPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KlarnaPaymentView klarnaPaymentView;

  @NonNull
  public final LinearLayout paymentMethodView;

  @NonNull
  public final LoadingIndicatorView paymentSplitLoadingIndicatorView;

  @NonNull
  public final Button reviewOrder;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only way in; it stores views that bind has already checked for
   * null.
   */
  private ActivityKlarnaPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull KlarnaPaymentView klarnaPaymentView, @NonNull LinearLayout paymentMethodView,
      @NonNull LoadingIndicatorView paymentSplitLoadingIndicatorView, @NonNull Button reviewOrder,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.klarnaPaymentView = klarnaPaymentView;
    this.paymentMethodView = paymentMethodView;
    this.paymentSplitLoadingIndicatorView = paymentSplitLoadingIndicatorView;
    this.reviewOrder = reviewOrder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKlarnaPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKlarnaPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that parent type, while
    // false keeps the view detached so the addView below runs only on request; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_klarna_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKlarnaPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the first absent view;
    // for example, if review_order is missing, the three earlier lookups succeed and the message
    // names review_order rather than toolbar.
    missingId: {
      id = R.id.klarna_payment_view;
      KlarnaPaymentView klarnaPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (klarnaPaymentView == null) {
        break missingId;
      }
      id = R.id.payment_method_view;
      LinearLayout paymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodView == null) {
        break missingId;
      }
      id = R.id.payment_split_loading_indicator_view;
      LoadingIndicatorView paymentSplitLoadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSplitLoadingIndicatorView == null) {
        break missingId;
      }
      id = R.id.review_order;
      Button reviewOrder = ViewBindings.findChildViewById(rootView, id);
      if (reviewOrder == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root is cast only after all lookups pass; a root that isn't a LinearLayout throws
      // ClassCastException here.
      return new ActivityKlarnaPaymentBinding((LinearLayout) rootView, klarnaPaymentView,
          paymentMethodView, paymentSplitLoadingIndicatorView, reviewOrder, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
