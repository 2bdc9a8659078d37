package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * container and getRoot return the same ConstraintLayout object, so changes through either affect
 * the same view.
 */
public final class ItemBiteSizedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ctaLeftIcon;

  @NonNull
  public final AppCompatImageView ctaRightIcon;

  @NonNull
  public final AppCompatTextView ctaTitle;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  private ItemBiteSizedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ctaLeftIcon,
      @NonNull AppCompatImageView ctaRightIcon, @NonNull AppCompatTextView ctaTitle,
      @NonNull AppCompatTextView description, @NonNull View divider,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.ctaLeftIcon = ctaLeftIcon;
    this.ctaRightIcon = ctaRightIcon;
    this.ctaTitle = ctaTitle;
    this.description = description;
    this.divider = divider;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated unattached and added to parent only on request. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ItemBiteSizedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bite_sized_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiteSizedImageBinding bind(@NonNull View rootView) {
    int id;
    // The cast below runs before any lookup, so a root of another type throws ClassCastException
    // even when every child exists.
    missingId: {
      // The root view doubles as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // findChildViewById searches only below the root, so the container can come only from the
      // root itself, not from a lookup.
      id = R.id.cta_left_icon;
      AppCompatImageView ctaLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctaLeftIcon == null) {
        break missingId;
      }

      id = R.id.cta_right_icon;
      AppCompatImageView ctaRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctaRightIcon == null) {
        break missingId;
      }

      id = R.id.cta_title;
      AppCompatTextView ctaTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctaTitle == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as container. Once the earlier cast has succeeded,
      // this one cannot fail.
      return new ItemBiteSizedImageBinding((ConstraintLayout) rootView, container, ctaLeftIcon,
          ctaRightIcon, ctaTitle, description, divider, image, title);
    }
    // Reports only the first missing id in lookup order, e.g. with description and title both
    // absent, description is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
