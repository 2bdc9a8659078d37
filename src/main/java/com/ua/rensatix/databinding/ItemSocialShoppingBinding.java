package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Holds the views of item_social_shopping, each looked up once by id so callers read fields
 * instead of searching the tree again.
 */
public final class ItemSocialShoppingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline imageVerticalGuide;

  @NonNull
  public final AppCompatImageView photoImage1;

  @NonNull
  public final AppCompatImageView photoImage2;

  @NonNull
  public final AppCompatImageView photoImage3;

  @NonNull
  public final AppCompatImageView photoImage4;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group socialContentGroup;

  @NonNull
  public final AppCompatTextView socialShoppingModuleTitle;

  private ItemSocialShoppingBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
      @NonNull Guideline imageVerticalGuide, @NonNull AppCompatImageView photoImage1,
      @NonNull AppCompatImageView photoImage2, @NonNull AppCompatImageView photoImage3,
      @NonNull AppCompatImageView photoImage4, @NonNull ConstraintLayout rootView,
      @NonNull Group socialContentGroup, @NonNull AppCompatTextView socialShoppingModuleTitle) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.imageVerticalGuide = imageVerticalGuide;
    this.photoImage1 = photoImage1;
    this.photoImage2 = photoImage2;
    this.photoImage3 = photoImage3;
    this.photoImage4 = photoImage4;
    this.rootView = rootView;
    this.socialContentGroup = socialContentGroup;
    this.socialShoppingModuleTitle = socialShoppingModuleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootLayout, the same view that is also exposed as the public rootView field; both
    // name the layout root.
    return rootLayout;
  }

  @NonNull
  public static ItemSocialShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_social_shopping, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialShoppingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_vertical_guide;
      Guideline imageVerticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (imageVerticalGuide == null) {
        break missingId;
      }

      id = R.id.photo_image_1;
      AppCompatImageView photoImage1 = ViewBindings.findChildViewById(rootView, id);
      if (photoImage1 == null) {
        break missingId;
      }

      id = R.id.photo_image_2;
      AppCompatImageView photoImage2 = ViewBindings.findChildViewById(rootView, id);
      if (photoImage2 == null) {
        break missingId;
      }

      id = R.id.photo_image_3;
      AppCompatImageView photoImage3 = ViewBindings.findChildViewById(rootView, id);
      if (photoImage3 == null) {
        break missingId;
      }

      id = R.id.photo_image_4;
      AppCompatImageView photoImage4 = ViewBindings.findChildViewById(rootView, id);
      if (photoImage4 == null) {
        break missingId;
      }

      // The root is itself the ConstraintLayout, so it is cast rather than looked up; a root of
      // another type throws ClassCastException here.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.social_content_group;
      Group socialContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (socialContentGroup == null) {
        break missingId;
      }

      id = R.id.social_shopping_module_title;
      AppCompatTextView socialShoppingModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialShoppingModuleTitle == null) {
        break missingId;
      }

      return new ItemSocialShoppingBinding((ConstraintLayout) rootView, divider, imageVerticalGuide,
          photoImage1, photoImage2, photoImage3, photoImage4, rootView2, socialContentGroup,
          socialShoppingModuleTitle);
    }
    // Turns the numeric id into its resource name so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
