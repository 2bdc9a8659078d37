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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binding for R.layout.item_discount with a CardView root; all thirteen listed views, including
 * the Barrier and the Guideline, must be present or bind throws.
 */
public final class ItemDiscountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout cartItem;

  @NonNull
  public final AppCompatTextView color;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final AppCompatImageButton menu;

  @NonNull
  public final AppCompatTextView originalPrice;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productLowStockLevel;

  @NonNull
  public final AppCompatTextView productPromotion;

  @NonNull
  public final AppCompatTextView productTitle;

  @NonNull
  public final AppCompatSpinner quantity;

  @NonNull
  public final AppCompatTextView size;

  private ItemDiscountBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout cartItem, @NonNull AppCompatTextView color,
      @NonNull Guideline leftGuide, @NonNull AppCompatImageButton menu,
      @NonNull AppCompatTextView originalPrice, @NonNull AppCompatTextView price,
      @NonNull AppCompatImageView productImage, @NonNull AppCompatTextView productLowStockLevel,
      @NonNull AppCompatTextView productPromotion, @NonNull AppCompatTextView productTitle,
      @NonNull AppCompatSpinner quantity, @NonNull AppCompatTextView size) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cartItem = cartItem;
    this.color = color;
    this.leftGuide = leftGuide;
    this.menu = menu;
    this.originalPrice = originalPrice;
    this.price = price;
    this.productImage = productImage;
    this.productLowStockLevel = productLowStockLevel;
    this.productPromotion = productPromotion;
    this.productTitle = productTitle;
    this.quantity = quantity;
    this.size = size;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the returned view is the CardView root used by bind.
    View root = inflater.inflate(R.layout.item_discount, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in field order; id always holds the one just looked up, so the exception
    // names the first absent view and later ones are not checked.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cart_item;
      // cart_item is a child ConstraintLayout here, not the root, unlike in the saved-item layout.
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

      id = R.id.original_price;
      AppCompatTextView originalPrice = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.product_low_stock_level;
      AppCompatTextView productLowStockLevel = ViewBindings.findChildViewById(rootView, id);
      if (productLowStockLevel == null) {
        break missingId;
      }

      id = R.id.product_promotion;
      AppCompatTextView productPromotion = ViewBindings.findChildViewById(rootView, id);
      if (productPromotion == null) {
        break missingId;
      }

      id = R.id.product_title;
      AppCompatTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.quantity;
      // quantity is a spinner; adding or renaming it in the layout needs the matching type and id
      // here.
      AppCompatSpinner quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if bind is given another view type.
      return new ItemDiscountBinding((CardView) rootView, barrier, cartItem, color, leftGuide, menu,
          originalPrice, price, productImage, productLowStockLevel, productPromotion, productTitle,
          quantity, size);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
