package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binds R.layout.item_carousel_product_card, whose root is a CardView; the price flow helper
 * counts as a required view like the text and image views.
 */
public final class ItemCarouselProductCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView headLine;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView originalPrice;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final Flow priceFlowView;

  private ItemCarouselProductCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView headLine, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView originalPrice, @NonNull AppCompatTextView price,
      @NonNull Flow priceFlowView) {
    this.rootView = rootView;
    this.headLine = headLine;
    this.image = image;
    this.originalPrice = originalPrice;
    this.price = price;
    this.priceFlowView = priceFlowView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the card gets layout params from the parent; addView happens
    // only for attachToParent true.
    View root = inflater.inflate(R.layout.item_carousel_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselProductCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_line;
      AppCompatTextView headLine = ViewBindings.findChildViewById(rootView, id);
      if (headLine == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.price_flow_view;
      Flow priceFlowView = ViewBindings.findChildViewById(rootView, id);
      if (priceFlowView == null) {
        break missingId;
      }

      return new ItemCarouselProductCardBinding((CardView) rootView, headLine, image, originalPrice,
          price, priceFlowView);
    }
    // Converts the failing ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
