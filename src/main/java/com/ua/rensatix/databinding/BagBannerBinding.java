package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.R;

/**
 * Holds typed references to the bag banner's children; every field is required, so the layout must
 * contain each id.
 */
public final class BagBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View bottomSpacing;

  @NonNull
  public final ImageView cartBannerIcon;

  @NonNull
  public final ArmourTextView cartBannerText;

  private BagBannerBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
      @NonNull View bottomSpacing, @NonNull ImageView cartBannerIcon,
      @NonNull ArmourTextView cartBannerText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomSpacing = bottomSpacing;
    this.cartBannerIcon = cartBannerIcon;
    this.cartBannerText = cartBannerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BagBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup records its id before checking, so a break leaves id naming the first absent
    // view.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottom_spacing;
      View bottomSpacing = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacing == null) {
        break missingId;
      }

      id = R.id.cart_banner_icon;
      ImageView cartBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartBannerIcon == null) {
        break missingId;
      }

      id = R.id.cart_banner_text;
      ArmourTextView cartBannerText = ViewBindings.findChildViewById(rootView, id);
      if (cartBannerText == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new BagBannerBinding((LinearLayout) rootView, bottomDivider, bottomSpacing,
          cartBannerIcon, cartBannerText);
    }
    // Only reached on a break, so id is always the missing view; the resource name makes the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
