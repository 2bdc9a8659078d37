package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.R;

/**
 * Binds the year header of the order history. The layout is a single ArmourTextView, so the root
 * and yearText are the same view.
 */
public final class ItemOrderYearBinding implements ViewBinding {
  @NonNull
  private final ArmourTextView rootView;

  @NonNull
  public final ArmourTextView yearText;

  private ItemOrderYearBinding(@NonNull ArmourTextView rootView, @NonNull ArmourTextView yearText) {
    this.rootView = rootView;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public ArmourTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderYearBinding bind(@NonNull View rootView) {
    // The explicit check gives a named error for a null root, since there are no child lookups to
    // fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made; the root itself is the text view. A root of any other type throws
    // ClassCastException.
    ArmourTextView yearText = (ArmourTextView) rootView;

    return new ItemOrderYearBinding((ArmourTextView) rootView, yearText);
  }
}
