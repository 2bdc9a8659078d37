package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Holds the views of the item_editorial_module layout with a ConstraintLayout root; all eight
 * children are required.
 */
public final class ItemEditorialModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatButton ctaButton;

  @NonNull
  public final AppCompatImageView ctaLeftImage;

  @NonNull
  public final AppCompatImageView ctaRightImage;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private ItemEditorialModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatButton ctaButton,
      @NonNull AppCompatImageView ctaLeftImage, @NonNull AppCompatImageView ctaRightImage,
      @NonNull AppCompatTextView description, @NonNull Guideline guidelineStart,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.ctaButton = ctaButton;
    this.ctaLeftImage = ctaLeftImage;
    this.ctaRightImage = ctaRightImage;
    this.description = description;
    this.guidelineStart = guidelineStart;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorialModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent is only used for layout params here.
    View root = inflater.inflate(R.layout.item_editorial_module, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorialModuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    // Children are checked in field order; the first null one ends the block with id still set to
    // it.
    missingId: {
      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.cta_button;
      AppCompatButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.cta_left_image;
      AppCompatImageView ctaLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (ctaLeftImage == null) {
        break missingId;
      }

      id = R.id.cta_right_image;
      AppCompatImageView ctaRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ctaRightImage == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemEditorialModuleBinding((ConstraintLayout) rootView, backgroundImage, ctaButton,
          ctaLeftImage, ctaRightImage, description, guidelineStart, subtitle, title);
    }
    // Only reached after a break, so id always refers to a missing child here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
