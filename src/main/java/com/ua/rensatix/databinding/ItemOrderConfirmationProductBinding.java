package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binds the order confirmation product card, whose root is a CardView. Every field refers to a
 * child that bind found, so none is null once an instance exists.
 */
public final class ItemOrderConfirmationProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView color;

  @NonNull
  public final AppCompatTextView colorLabel;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView quantity;

  @NonNull
  public final AppCompatTextView quantityLabel;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView sizeLabel;

  @NonNull
  public final AppCompatTextView sku;

  @NonNull
  public final AppCompatTextView skuLabel;

  private ItemOrderConfirmationProductBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView color, @NonNull AppCompatTextView colorLabel,
      @NonNull AppCompatImageView image, @NonNull Guideline leftGuide,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView price,
      @NonNull AppCompatTextView quantity, @NonNull AppCompatTextView quantityLabel,
      @NonNull AppCompatTextView size, @NonNull AppCompatTextView sizeLabel,
      @NonNull AppCompatTextView sku, @NonNull AppCompatTextView skuLabel) {
    this.rootView = rootView;
    this.color = color;
    this.colorLabel = colorLabel;
    this.image = image;
    this.leftGuide = leftGuide;
    this.name = name;
    this.price = price;
    this.quantity = quantity;
    this.quantityLabel = quantityLabel;
    this.size = size;
    this.sizeLabel = sizeLabel;
    this.sku = sku;
    this.skuLabel = skuLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so the parent supplies layout params only,
    // then it is added by hand. This keeps root as the inflated view rather than the parent that
    // inflate returns when attaching.
    View root = inflater.inflate(R.layout.item_order_confirmation_product, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmationProductBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block with its id.
    int id;
    // Lookups run in field order, and the first missing child ends the search. Reordering them
    // changes which id the error reports when several are missing.
    missingId: {
      id = R.id.color;
      AppCompatTextView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.color_label;
      AppCompatTextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.quantity;
      AppCompatTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_label;
      AppCompatTextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.size_label;
      AppCompatTextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeLabel == null) {
        break missingId;
      }

      id = R.id.sku;
      AppCompatTextView sku = ViewBindings.findChildViewById(rootView, id);
      if (sku == null) {
        break missingId;
      }

      id = R.id.sku_label;
      AppCompatTextView skuLabel = ViewBindings.findChildViewById(rootView, id);
      if (skuLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new ItemOrderConfirmationProductBinding((CardView) rootView, color, colorLabel, image,
          leftGuide, name, price, quantity, quantityLabel, size, sizeLabel, sku, skuLabel);
    }
    // getResourceName turns the id into a readable "package:type/entry" name for the message. An
    // id with no resource entry makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
