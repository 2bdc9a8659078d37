package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;

/**
 * The root view is also the dropdown text view, so both fields hold the same ArmourTextView.
 */
public final class SpinnerListItemBinding implements ViewBinding {
  @NonNull
  private final ArmourTextView rootView;

  @NonNull
  public final ArmourTextView dropdownText;

  private SpinnerListItemBinding(@NonNull ArmourTextView rootView,
      @NonNull ArmourTextView dropdownText) {
    this.rootView = rootView;
    this.dropdownText = dropdownText;
  }

  @Override
  @NonNull
  public ArmourTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerListItemBinding bind(@NonNull View rootView) {
    // Rejects null explicitly since no child lookup would otherwise surface it with a clear
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the root doubles as dropdownText, so changing the layout's root
    // type breaks both casts.
    ArmourTextView rootView2 = (ArmourTextView) rootView;

    return new SpinnerListItemBinding((ArmourTextView) rootView, rootView2);
  }
}
