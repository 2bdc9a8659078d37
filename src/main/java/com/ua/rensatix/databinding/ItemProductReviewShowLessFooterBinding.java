package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose root is itself the show-less button, so the root and the button field
 * are one object.
 */
public final class ItemProductReviewShowLessFooterBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton productReviewViewLess;

  private ItemProductReviewShowLessFooterBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton productReviewViewLess) {
    this.rootView = rootView;
    this.productReviewViewLess = productReviewViewLess;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductReviewShowLessFooterBinding bind(@NonNull View rootView) {
    // Checked by hand because no child lookup follows that would surface a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the root view is the button, and a root of another type fails with a
    // ClassCastException.
    AppCompatButton productReviewViewLess = (AppCompatButton) rootView;

    return new ItemProductReviewShowLessFooterBinding((AppCompatButton) rootView,
        productReviewViewLess);
  }
}
