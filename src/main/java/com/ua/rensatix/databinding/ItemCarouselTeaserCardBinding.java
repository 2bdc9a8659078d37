package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binds R.layout.item_carousel_teaser_card; the root is a CardView, and childContainer is a
 * separate ConstraintLayout found under it, not the root.
 */
public final class ItemCarouselTeaserCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final ConstraintLayout childContainer;

  @NonNull
  public final AppCompatTextView headLine;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final View nonTappableView;

  private ItemCarouselTeaserCardBinding(@NonNull CardView rootView, @NonNull AppCompatTextView body,
      @NonNull ConstraintLayout childContainer, @NonNull AppCompatTextView headLine,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView image,
      @NonNull View nonTappableView) {
    this.rootView = rootView;
    this.body = body;
    this.childContainer = childContainer;
    this.headLine = headLine;
    this.icon = icon;
    this.image = image;
    this.nonTappableView = nonTappableView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselTeaserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it solely when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_carousel_teaser_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselTeaserCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.child_container;
      ConstraintLayout childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.head_line;
      AppCompatTextView headLine = ViewBindings.findChildViewById(rootView, id);
      if (headLine == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.non_tappable_view;
      View nonTappableView = ViewBindings.findChildViewById(rootView, id);
      if (nonTappableView == null) {
        break missingId;
      }

      return new ItemCarouselTeaserCardBinding((CardView) rootView, body, childContainer, headLine,
          icon, image, nonTappableView);
    }
    // The message carries the resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
