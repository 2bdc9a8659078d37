package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.ua.rensatix.R;

/**
 * Binds R.layout.item_cart_saved_item; savedItem is the root CardView itself, while cartSavedItem
 * is a ConstraintLayout found by ID under it.
 */
public final class ItemCartSavedItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FloatingActionButton btnQuickAddToBag;

  @NonNull
  public final ConstraintLayout cartSavedItem;

  @NonNull
  public final Flow flowView;

  @NonNull
  public final AppCompatTextView originalPrice;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final ShapeableImageView productImage;

  @NonNull
  public final AppCompatTextView productTitle;

  @NonNull
  public final CardView savedItem;

  private ItemCartSavedItemBinding(@NonNull CardView rootView,
      @NonNull FloatingActionButton btnQuickAddToBag, @NonNull ConstraintLayout cartSavedItem,
      @NonNull Flow flowView, @NonNull AppCompatTextView originalPrice,
      @NonNull AppCompatTextView price, @NonNull ShapeableImageView productImage,
      @NonNull AppCompatTextView productTitle, @NonNull CardView savedItem) {
    this.rootView = rootView;
    this.btnQuickAddToBag = btnQuickAddToBag;
    this.cartSavedItem = cartSavedItem;
    this.flowView = flowView;
    this.originalPrice = originalPrice;
    this.price = price;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.savedItem = savedItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartSavedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets layout params only; addView runs only for attachToParent true, so a null
    // parent is allowed only when it is false.
    View root = inflater.inflate(R.layout.item_cart_saved_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartSavedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_quick_add_to_bag;
      FloatingActionButton btnQuickAddToBag = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickAddToBag == null) {
        break missingId;
      }

      id = R.id.cart_saved_item;
      ConstraintLayout cartSavedItem = ViewBindings.findChildViewById(rootView, id);
      if (cartSavedItem == null) {
        break missingId;
      }

      id = R.id.flow_view;
      Flow flowView = ViewBindings.findChildViewById(rootView, id);
      if (flowView == null) {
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
      ShapeableImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_title;
      AppCompatTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so it is never missing and equals getRoot.
      CardView savedItem = (CardView) rootView;

      return new ItemCartSavedItemBinding((CardView) rootView, btnQuickAddToBag, cartSavedItem,
          flowView, originalPrice, price, productImage, productTitle, savedItem);
    }
    // The message names the first missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
