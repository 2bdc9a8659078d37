package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with no child views, holding only the FrameLayout root.
 */
public final class SearchToolbarContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SearchToolbarContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarContainerBinding bind(@NonNull View rootView) {
    // An explicit null check, since no child lookup here would otherwise fail first, and the cast
    // below would pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchToolbarContainerBinding((FrameLayout) rootView);
  }
}
