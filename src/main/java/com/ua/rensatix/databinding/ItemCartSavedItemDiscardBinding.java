package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ua.rensatix.R;

/**
 * The layout has no child views with IDs, so the binding holds only the root view.
 */
public final class ItemCartSavedItemDiscardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemCartSavedItemDiscardBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartSavedItemDiscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_saved_item_discard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartSavedItemDiscardBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only validation; a null root fails here with a
    // message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCartSavedItemDiscardBinding(rootView);
  }
}
