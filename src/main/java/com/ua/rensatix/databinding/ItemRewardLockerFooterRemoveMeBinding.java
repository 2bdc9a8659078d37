package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a footer whose root is the remove-me button itself; both fields refer to the same
 * view.
 */
public final class ItemRewardLockerFooterRemoveMeBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton removeMe;

  private ItemRewardLockerFooterRemoveMeBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton removeMe) {
    this.rootView = rootView;
    this.removeMe = removeMe;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardLockerFooterRemoveMeBinding bind(@NonNull View rootView) {
    // Explicit null check, since the cast below would pass a null through without failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatButton fails here with ClassCastException.
    AppCompatButton removeMe = (AppCompatButton) rootView;

    return new ItemRewardLockerFooterRemoveMeBinding((AppCompatButton) rootView, removeMe);
  }
}
