package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Holds the views of item_unavailable; the root is a CardView with cartItem as a child
 * ConstraintLayout.
 */
public final class ItemUnavailableBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout cartItem;

  @NonNull
  public final AppCompatTextView color;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productTitle;

  @NonNull
  public final AppCompatImageButton remove;

  @NonNull
  public final AppCompatTextView size;

  private ItemUnavailableBinding(@NonNull CardView rootView, @NonNull ConstraintLayout cartItem,
      @NonNull AppCompatTextView color, @NonNull AppCompatTextView errorMessage,
      @NonNull Guideline leftGuide, @NonNull AppCompatImageView productImage,
      @NonNull AppCompatTextView productTitle, @NonNull AppCompatImageButton remove,
      @NonNull AppCompatTextView size) {
    this.rootView = rootView;
    this.cartItem = cartItem;
    this.color = color;
    this.errorMessage = errorMessage;
    this.leftGuide = leftGuide;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.remove = remove;
    this.size = size;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnavailableBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Views are looked up in this fixed order, and id always holds the one being searched, so a
    // break reports the first view missing.
    missingId: {
      id = R.id.cart_item;
      // cartItem is a child found by id, not the root; the root is the CardView cast at the end.
      ConstraintLayout cartItem = ViewBindings.findChildViewById(rootView, id);
      if (cartItem == null) {
        break missingId;
      }

      id = R.id.color;
      AppCompatTextView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.error_message;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_title;
      AppCompatTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.remove;
      AppCompatImageButton remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException even when all children were found.
      return new ItemUnavailableBinding((CardView) rootView, cartItem, color, errorMessage,
          leftGuide, productImage, productTitle, remove, size);
    }
    // Turns the numeric id into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
