package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ua.zenvenix.ecomm.components.R;

/**
 * Binding for item_shipping_method_footer, which exposes only its root view and has no child views
 * to look up.
 */
public final class ItemShippingMethodFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemShippingMethodFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingMethodFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingMethodFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; the parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_shipping_method_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingMethodFooterBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails at once with a named message instead of being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemShippingMethodFooterBinding(rootView);
  }
}
