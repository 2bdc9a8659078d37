package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binding for a bag row. The root is a CardView and cartItem is a ConstraintLayout inside it, so
 * getRoot and cartItem are different views.
 */
public final class ItemBagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout cartItem;

  @NonNull
  public final AppCompatTextView color;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final AppCompatImageButton menu;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productLowStockLevel;

  @NonNull
  public final AppCompatTextView productPromoExclusion;

  @NonNull
  public final AppCompatTextView productTitle;

  @NonNull
  public final AppCompatSpinner quantity;

  @NonNull
  public final AppCompatTextView size;

  private ItemBagBinding(@NonNull CardView rootView, @NonNull ConstraintLayout cartItem,
      @NonNull AppCompatTextView color, @NonNull Guideline leftGuide,
      @NonNull AppCompatImageButton menu, @NonNull AppCompatTextView price,
      @NonNull AppCompatImageView productImage,
      @NonNull AppCompatTextView productLowStockLevel,
      @NonNull AppCompatTextView productPromoExclusion,
      @NonNull AppCompatTextView productTitle, @NonNull AppCompatSpinner quantity,
      @NonNull AppCompatTextView size) {
    this.rootView = rootView;
    this.cartItem = cartItem;
    this.color = color;
    this.leftGuide = leftGuide;
    this.menu = menu;
    this.price = price;
    this.productImage = productImage;
    this.productLowStockLevel = productLowStockLevel;
    this.productPromoExclusion = productPromoExclusion;
    this.productTitle = productTitle;
    this.quantity = quantity;
    this.size = size;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same inflate rule as the other bindings: inflate unattached, then add to parent only on
   * request. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eleven required lookups run in field order, and the first missing view ends the search. With
   * both price and size absent, the error names price only.
   */
  @NonNull
  public static ItemBagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cart_item;
      ConstraintLayout cartItem = ViewBindings.findChildViewById(rootView, id);
      if (cartItem == null) {
        break missingId;
      }

      id = R.id.color;
      AppCompatTextView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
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

      id = R.id.product_low_stock_level;
      AppCompatTextView productLowStockLevel = ViewBindings.findChildViewById(rootView, id);
      if (productLowStockLevel == null) {
        break missingId;
      }

      id = R.id.product_promo_exclusion;
      AppCompatTextView productPromoExclusion = ViewBindings.findChildViewById(rootView, id);
      if (productPromoExclusion == null) {
        break missingId;
      }

      id = R.id.product_title;
      AppCompatTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.quantity;
      // findChildViewById casts to the requested type, so a view of another type under this id
      // throws ClassCastException here, not the missing-view error.
      AppCompatSpinner quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The root must be a CardView. This cast runs only after every child is found, so missing
      // children are reported before a wrong root type.
      return new ItemBagBinding((CardView) rootView, cartItem, color, leftGuide, menu, price,
          productImage, productLowStockLevel, productPromoExclusion, productTitle, quantity, size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
