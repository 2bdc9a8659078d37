/*
 * Wraps an inflated product_detail_action_container tree rooted at a FrameLayout and exposes its
 * two checkmark images, loading indicator, cart loading view and action button as typed fields.
 * inflate always finishes in bind, which looks up all five by id and builds the binding only when
 * every one is found. The first absent id is named in the thrown NullPointerException.
 */
package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;

/**
 * A view holder for the "product_detail_action_container.xml" layout file
 */
public final class ProductDetailActionContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addToCartCheckmark;

  @NonNull
  public final ImageView addToCartCheckmarkCover;

  @NonNull
  public final LoadingIndicatorView cartButtonLoadingIndicator;

  /**
   * Typed as plain View, so only the base View API is available on it.
   */
  @NonNull
  public final View cartLoadingButton;

  @NonNull
  public final ArmourButton clickActionButton;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ProductDetailActionContainerBinding(@NonNull FrameLayout rootView, @NonNull ImageView addToCartCheckmark, @NonNull ImageView addToCartCheckmarkCover, @NonNull LoadingIndicatorView cartButtonLoadingIndicator, @NonNull View cartLoadingButton, @NonNull ArmourButton clickActionButton) {
    this.rootView = rootView;
    this.addToCartCheckmark = addToCartCheckmark;
    this.addToCartCheckmarkCover = addToCartCheckmarkCover;
    this.cartButtonLoadingIndicator = cartButtonLoadingIndicator;
    this.cartLoadingButton = cartLoadingButton;
    this.clickActionButton = clickActionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailActionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailActionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false yields layout params for parent without attaching; the
    // addView below does the attaching and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.product_detail_action_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailActionContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the missing view's id; if
    // cart_loading_button were absent, the first three lookups succeed and the message names
    // cart_loading_button.
    missingId: {
      id = R.id.add_to_cart_checkmark;
      ImageView addToCartCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (addToCartCheckmark == null) {
        break missingId;
      }

      id = R.id.add_to_cart_checkmark_cover;
      ImageView addToCartCheckmarkCover = ViewBindings.findChildViewById(rootView, id);
      if (addToCartCheckmarkCover == null) {
        break missingId;
      }

      id = R.id.cart_button_loading_indicator;
      LoadingIndicatorView cartButtonLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cartButtonLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.cart_loading_button;
      View cartLoadingButton = ViewBindings.findChildViewById(rootView, id);
      if (cartLoadingButton == null) {
        break missingId;
      }

      id = R.id.click_action_button;
      ArmourButton clickActionButton = ViewBindings.findChildViewById(rootView, id);
      if (clickActionButton == null) {
        break missingId;
      }

      // Casting happens only after all five views are found; a root that isn't a FrameLayout
      // throws ClassCastException.
      return new ProductDetailActionContainerBinding((FrameLayout) rootView, addToCartCheckmark, addToCartCheckmarkCover, cartButtonLoadingIndicator, cartLoadingButton, clickActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
