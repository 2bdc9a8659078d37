package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Holds the views of the item_e_gift_card layout, whose root is a CardView; every field is
 * non-null once bind returns.
 */
public final class ItemEGiftCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout cartItem;

  @NonNull
  public final AppCompatTextView deliveryDate;

  @NonNull
  public final AppCompatTextView eGiftCardTo;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final AppCompatTextView from;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productTitle;

  @NonNull
  public final AppCompatButton remove;

  private ItemEGiftCardBinding(@NonNull CardView rootView, @NonNull View bottomDivider,
      @NonNull ConstraintLayout cartItem, @NonNull AppCompatTextView deliveryDate,
      @NonNull AppCompatTextView eGiftCardTo, @NonNull AppCompatTextView email,
      @NonNull AppCompatTextView from, @NonNull Guideline leftGuide,
      @NonNull AppCompatTextView price, @NonNull AppCompatImageView productImage,
      @NonNull AppCompatTextView productTitle, @NonNull AppCompatButton remove) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cartItem = cartItem;
    this.deliveryDate = deliveryDate;
    this.eGiftCardTo = eGiftCardTo;
    this.email = email;
    this.from = from;
    this.leftGuide = leftGuide;
    this.price = price;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.remove = remove;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params; attaching
    // happens separately so the view is returned, not the parent.
    View root = inflater.inflate(R.layout.item_e_gift_card, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEGiftCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    // Each lookup sets id first, so a break here leaves id naming the child that was not found.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cart_item;
      ConstraintLayout cartItem = ViewBindings.findChildViewById(rootView, id);
      if (cartItem == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      AppCompatTextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.e_gift_card_to;
      AppCompatTextView eGiftCardTo = ViewBindings.findChildViewById(rootView, id);
      if (eGiftCardTo == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.from;
      AppCompatTextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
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

      // The cast assumes the layout root is a CardView; binding a view of another type throws
      // ClassCastException.
      return new ItemEGiftCardBinding((CardView) rootView, bottomDivider, cartItem, deliveryDate,
          eGiftCardTo, email, from, leftGuide, price, productImage, productTitle, remove);
    }
    // Turns the numeric id into its resource name so the error names the missing child rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
