package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binding for R.layout.item_color_swatch; three image layers are looked up as children, and
 * itemAttributeValueLayout is the root itself.
 */
public final class ItemColorSwatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView colorImage;

  @NonNull
  public final AppCompatImageView colorImageHighLight;

  @NonNull
  public final AppCompatImageView colorNotAvailable;

  @NonNull
  public final ConstraintLayout itemAttributeValueLayout;

  private ItemColorSwatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView colorImage, @NonNull AppCompatImageView colorImageHighLight,
      @NonNull AppCompatImageView colorNotAvailable,
      @NonNull ConstraintLayout itemAttributeValueLayout) {
    this.rootView = rootView;
    this.colorImage = colorImage;
    this.colorImageHighLight = colorImageHighLight;
    this.colorNotAvailable = colorNotAvailable;
    this.itemAttributeValueLayout = itemAttributeValueLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorSwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not the parent, comes back for binding.
    View root = inflater.inflate(R.layout.item_color_swatch, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorSwatchBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is color_image, color_image_high_light, color_not_available; the first one
    // absent is the id reported.
    missingId: {
      id = R.id.color_image;
      AppCompatImageView colorImage = ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      id = R.id.color_image_high_light;
      AppCompatImageView colorImageHighLight = ViewBindings.findChildViewById(rootView, id);
      if (colorImageHighLight == null) {
        break missingId;
      }

      id = R.id.color_not_available;
      AppCompatImageView colorNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (colorNotAvailable == null) {
        break missingId;
      }

      // Cast only after all children are found, so a missing child is reported before a wrong root
      // type would be.
      ConstraintLayout itemAttributeValueLayout = (ConstraintLayout) rootView;

      // rootView and itemAttributeValueLayout are the same ConstraintLayout.
      return new ItemColorSwatchBinding((ConstraintLayout) rootView, colorImage, colorImageHighLight,
          colorNotAvailable, itemAttributeValueLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
