package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose root is the radio button itself, so there are no children to look up.
 */
public final class ItemSortOptionBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  @NonNull
  public final AppCompatRadioButton radioButton;

  private ItemSortOptionBinding(@NonNull AppCompatRadioButton rootView,
      @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortOptionBinding bind(@NonNull View rootView) {
    // Checks for null up front because the cast below would otherwise pass null through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and radioButton are the same object; any view that is not an AppCompatRadioButton
    // throws ClassCastException.
    AppCompatRadioButton radioButton = (AppCompatRadioButton) rootView;

    return new ItemSortOptionBinding((AppCompatRadioButton) rootView, radioButton);
  }
}
