package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

/**
 * The layout is a single checkbox, so the root and checkbox field are the same view.
 */
public final class ItemFilterCheckboxBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  private ItemFilterCheckboxBinding(@NonNull AppCompatCheckBox rootView,
      @NonNull AppCompatCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCheckboxBinding bind(@NonNull View rootView) {
    // Fails with a named NullPointerException instead of a bare one from the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the root itself is the checkbox, and the cast throws if it is another type.
    AppCompatCheckBox checkbox = (AppCompatCheckBox) rootView;

    return new ItemFilterCheckboxBinding((AppCompatCheckBox) rootView, checkbox);
  }
}
