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
 * Binding for a saved item row; cartItem and the root are the same ConstraintLayout, while nine
 * other views must be found by id.
 */
public final class ItemSavedBag2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout cartItem;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final AppCompatButton moveToBag;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productTitle;

  @NonNull
  public final AppCompatButton remove;

  @NonNull
  public final AppCompatTextView sizeColor;

  @NonNull
  public final AppCompatTextView sku;

  private ItemSavedBag2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ConstraintLayout cartItem,
      @NonNull Guideline leftGuide, @NonNull AppCompatButton moveToBag,
      @NonNull AppCompatTextView price, @NonNull AppCompatImageView productImage,
      @NonNull AppCompatTextView productTitle, @NonNull AppCompatButton remove,
      @NonNull AppCompatTextView sizeColor, @NonNull AppCompatTextView sku) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cartItem = cartItem;
    this.leftGuide = leftGuide;
    this.moveToBag = moveToBag;
    this.price = price;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.remove = remove;
    this.sizeColor = sizeColor;
    this.sku = sku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedBag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the row; a true flag with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.item_saved_bag2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedBag2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Every lookup assigns id before searching, so a break leaves id naming the first view not
    // found.
    missingId: {
      id = R.id.bottom_divider;
      // Typed as plain View, so any widget with this id is accepted as the divider.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // cartItem is the root itself, not a child lookup, so it can never be reported missing; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout cartItem = (ConstraintLayout) rootView;

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.move_to_bag;
      AppCompatButton moveToBag = ViewBindings.findChildViewById(rootView, id);
      if (moveToBag == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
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
      AppCompatButton remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.size_color;
      AppCompatTextView sizeColor = ViewBindings.findChildViewById(rootView, id);
      if (sizeColor == null) {
        break missingId;
      }

      id = R.id.sku;
      AppCompatTextView sku = ViewBindings.findChildViewById(rootView, id);
      if (sku == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and again as cartItem.
      return new ItemSavedBag2Binding((ConstraintLayout) rootView, bottomDivider, cartItem,
          leftGuide, moveToBag, price, productImage, productTitle, remove, sizeColor, sku);
    }
    // Only a break reaches here, so id is always a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
