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

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.R;

/**
 * Binding for R.layout.item_discount_saved; the root ConstraintLayout is also exposed as cartItem,
 * and originalPrice is an ArmourTextView.
 */
public final class ItemDiscountSavedBinding implements ViewBinding {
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
  public final ArmourTextView originalPrice;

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

  private ItemDiscountSavedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ConstraintLayout cartItem,
      @NonNull Guideline leftGuide, @NonNull AppCompatButton moveToBag,
      @NonNull ArmourTextView originalPrice, @NonNull AppCompatTextView price,
      @NonNull AppCompatImageView productImage, @NonNull AppCompatTextView productTitle,
      @NonNull AppCompatButton remove, @NonNull AppCompatTextView sizeColor,
      @NonNull AppCompatTextView sku) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cartItem = cartItem;
    this.leftGuide = leftGuide;
    this.moveToBag = moveToBag;
    this.originalPrice = originalPrice;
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
  public static ItemDiscountSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as the value passed to bind.
    View root = inflater.inflate(R.layout.item_discount_saved, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountSavedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first id not found is the one named in the exception.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // cartItem is the root itself, so it is never looked up and never reported missing; a root
      // of another type throws ClassCastException here, after bottom_divider has been found.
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

      id = R.id.original_price;
      // The view with id original_price must be an ArmourTextView; another type fails when it is
      // assigned here.
      ArmourTextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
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

      // rootView and cartItem are the same object.
      return new ItemDiscountSavedBinding((ConstraintLayout) rootView, bottomDivider, cartItem,
          leftGuide, moveToBag, originalPrice, price, productImage, productTitle, remove, sizeColor,
          sku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name of its id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
