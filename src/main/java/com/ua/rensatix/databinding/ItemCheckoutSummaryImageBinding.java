package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ua.rensatix.R;

/**
 * The layout is a single AppCompatImageView with no children, so root and image are the same view.
 */
public final class ItemCheckoutSummaryImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView image;

  private ItemCheckoutSummaryImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutSummaryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkout_summary_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutSummaryImageBinding bind(@NonNull View rootView) {
    // Explicit null check because no child lookup happens to fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root itself is the image; a root of another type throws ClassCastException.
    AppCompatImageView image = (AppCompatImageView) rootView;

    return new ItemCheckoutSummaryImageBinding((AppCompatImageView) rootView, image);
  }
}
