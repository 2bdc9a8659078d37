package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Binds the list_item_returns layout: holds its ConstraintLayout root and thirteen required child
 * views, all non-null once construction succeeds.
 */
public final class ListItemReturnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatButton chooseReason;

  @NonNull
  public final AppCompatTextView color;

  @NonNull
  public final AppCompatTextView colorTitle;

  @NonNull
  public final AppCompatTextView itemReturned;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView quantity;

  @NonNull
  public final AppCompatSpinner quantityPicker;

  @NonNull
  public final AppCompatTextView quantityTitle;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView sizeTitle;

  @NonNull
  public final AppCompatTextView sku;

  @NonNull
  public final AppCompatTextView skuTitle;

  /**
   * Private so instances only come from bind, which has already checked that every child exists.
   */
  private ListItemReturnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull AppCompatButton chooseReason,
      @NonNull AppCompatTextView color, @NonNull AppCompatTextView colorTitle,
      @NonNull AppCompatTextView itemReturned, @NonNull AppCompatTextView productName,
      @NonNull AppCompatTextView quantity, @NonNull AppCompatSpinner quantityPicker,
      @NonNull AppCompatTextView quantityTitle, @NonNull AppCompatTextView size,
      @NonNull AppCompatTextView sizeTitle, @NonNull AppCompatTextView sku,
      @NonNull AppCompatTextView skuTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.chooseReason = chooseReason;
    this.color = color;
    this.colorTitle = colorTitle;
    this.itemReturned = itemReturned;
    this.productName = productName;
    this.quantity = quantity;
    this.quantityPicker = quantityPicker;
    this.quantityTitle = quantityTitle;
    this.size = size;
    this.sizeTitle = sizeTitle;
    this.sku = sku;
    this.skuTitle = skuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReturnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root's layout params still come from parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.list_item_returns, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only once the view has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemReturnsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing ID,
    // so only the first absent view is reported.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.choose_reason;
      AppCompatButton chooseReason = ViewBindings.findChildViewById(rootView, id);
      if (chooseReason == null) {
        break missingId;
      }

      id = R.id.color;
      AppCompatTextView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.color_title;
      AppCompatTextView colorTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorTitle == null) {
        break missingId;
      }

      id = R.id.item_returned;
      AppCompatTextView itemReturned = ViewBindings.findChildViewById(rootView, id);
      if (itemReturned == null) {
        break missingId;
      }

      id = R.id.product_name;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.quantity;
      AppCompatTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // quantity_picker must be an AppCompatSpinner, unlike its neighbouring text views; a
      // different widget type under this ID fails at runtime.
      id = R.id.quantity_picker;
      AppCompatSpinner quantityPicker = ViewBindings.findChildViewById(rootView, id);
      if (quantityPicker == null) {
        break missingId;
      }

      id = R.id.quantity_title;
      AppCompatTextView quantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (quantityTitle == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.size_title;
      AppCompatTextView sizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sizeTitle == null) {
        break missingId;
      }

      id = R.id.sku;
      AppCompatTextView sku = ViewBindings.findChildViewById(rootView, id);
      if (sku == null) {
        break missingId;
      }

      id = R.id.sku_title;
      AppCompatTextView skuTitle = ViewBindings.findChildViewById(rootView, id);
      if (skuTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; passing any other view throws
      // ClassCastException rather than the missing-ID error.
      return new ListItemReturnsBinding((ConstraintLayout) rootView, checkbox, chooseReason, color,
          colorTitle, itemReturned, productName, quantity, quantityPicker, quantityTitle, size,
          sizeTitle, sku, skuTitle);
    }
    // getResourceName throws Resources.NotFoundException if id is not a resource of this package,
    // which would mask the original error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
