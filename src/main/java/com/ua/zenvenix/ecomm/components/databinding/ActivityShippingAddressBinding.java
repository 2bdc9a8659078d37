/*
 * Wraps an inflated activity_shipping_address tree, giving typed access to its loading indicator,
 * address list, address view, shipping method button and toolbar. inflate always delegates to
 * bind, which looks up five children by id and builds the binding only when all are present;
 * otherwise it throws, naming the first absent id. The root LinearLayout is exposed twice, through
 * getRoot and through shippingAddressContainer.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;

/**
 * Holds the views of the activity_shipping_address layout, whose root is the
 * shipping_address_container LinearLayout.
 */
public final class ActivityShippingAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingIndicatorView loadingIndicatorView;

  /**
   * Same instance as rootView, set by the constructor; bind never searches for it, so it is
   * non-null even though it isn't in the lookup list.
   */
  @NonNull
  public final LinearLayout shippingAddressContainer;

  @NonNull
  public final RecyclerView shippingAddressRecyclerview;

  @NonNull
  public final LinearLayout shippingAddressView;

  @NonNull
  public final Button shippingMethod;

  @NonNull
  public final Toolbar toolbar;

  private ActivityShippingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingIndicatorView loadingIndicatorView, @NonNull RecyclerView shippingAddressRecyclerview,
      @NonNull LinearLayout shippingAddressView, @NonNull Button shippingMethod, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingIndicatorView = loadingIndicatorView;
    this.shippingAddressContainer = rootView;
    this.shippingAddressRecyclerview = shippingAddressRecyclerview;
    this.shippingAddressView = shippingAddressView;
    this.shippingMethod = shippingMethod;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, so the
    // root's layout_ attributes are not applied until a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; the view is attached by the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null; id then still holds that view's
    // resource id, which getResourceName turns into a name of the form package:id/shipping_method
    // for the exception message.
    missingId: {
      id = R.id.loading_indicator_view;
      LoadingIndicatorView loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      id = R.id.shipping_address_recyclerview;
      RecyclerView shippingAddressRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressRecyclerview == null) {
        break missingId;
      }
      id = R.id.shipping_address_view;
      LinearLayout shippingAddressView = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressView == null) {
        break missingId;
      }
      id = R.id.shipping_method;
      Button shippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethod == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded; casting a root of another type throws
      // ClassCastException.
      return new ActivityShippingAddressBinding((LinearLayout) rootView, loadingIndicatorView,
          shippingAddressRecyclerview, shippingAddressView, shippingMethod, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
