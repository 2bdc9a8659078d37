package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Holds the views of the order_detail_item_returns layout, including its two guidelines, all
 * required.
 */
public final class OrderDetailItemReturnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final AppCompatTextView refunds;

  @NonNull
  public final AppCompatTextView refundsHeader;

  @NonNull
  public final AppCompatTextView returnExchangePolicy;

  @NonNull
  public final AppCompatTextView returnExchangePolicyHeader;

  @NonNull
  public final AppCompatButton returnItem;

  @NonNull
  public final Guideline rightGuide;

  private OrderDetailItemReturnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftGuide, @NonNull AppCompatTextView refunds,
      @NonNull AppCompatTextView refundsHeader, @NonNull AppCompatTextView returnExchangePolicy,
      @NonNull AppCompatTextView returnExchangePolicyHeader, @NonNull AppCompatButton returnItem,
      @NonNull Guideline rightGuide) {
    this.rootView = rootView;
    this.leftGuide = leftGuide;
    this.refunds = refunds;
    this.refundsHeader = refundsHeader;
    this.returnExchangePolicy = returnExchangePolicy;
    this.returnExchangePolicyHeader = returnExchangePolicyHeader;
    this.returnItem = returnItem;
    this.rightGuide = rightGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailItemReturnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches only when asked; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.order_detail_item_returns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailItemReturnsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first absent id is the one named in the exception.
    missingId: {
      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.refunds;
      AppCompatTextView refunds = ViewBindings.findChildViewById(rootView, id);
      if (refunds == null) {
        break missingId;
      }

      id = R.id.refunds_header;
      AppCompatTextView refundsHeader = ViewBindings.findChildViewById(rootView, id);
      if (refundsHeader == null) {
        break missingId;
      }

      id = R.id.return_exchange_policy;
      AppCompatTextView returnExchangePolicy = ViewBindings.findChildViewById(rootView, id);
      if (returnExchangePolicy == null) {
        break missingId;
      }

      id = R.id.return_exchange_policy_header;
      AppCompatTextView returnExchangePolicyHeader = ViewBindings.findChildViewById(rootView, id);
      if (returnExchangePolicyHeader == null) {
        break missingId;
      }

      id = R.id.return_item;
      AppCompatButton returnItem = ViewBindings.findChildViewById(rootView, id);
      if (returnItem == null) {
        break missingId;
      }

      // The right guideline is checked last, so its absence is reported only once all other views
      // are present.
      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new OrderDetailItemReturnsBinding((ConstraintLayout) rootView, leftGuide, refunds,
          refundsHeader, returnExchangePolicy, returnExchangePolicyHeader, returnItem, rightGuide);
    }
    // A missing view makes bind throw rather than return a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
