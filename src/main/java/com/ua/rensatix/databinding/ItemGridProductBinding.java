package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ua.rensatix.R;

/**
 * Binds the grid product card layout; all fifteen child views are required, and bind fails on the
 * first one it cannot find.
 */
public final class ItemGridProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnQuickAddToBag;

  @NonNull
  public final AppCompatTextView colorAvailability;

  @NonNull
  public final AppCompatImageView colorChip1;

  @NonNull
  public final AppCompatImageView colorChip2;

  @NonNull
  public final AppCompatImageView colorChip3;

  @NonNull
  public final AppCompatImageButton favorite;

  @NonNull
  public final Flow flowView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView offerDetails;

  @NonNull
  public final AppCompatTextView originalPrice;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final AppCompatTextView tag;

  @NonNull
  public final AppCompatImageView tagBadge;

  private ItemGridProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnQuickAddToBag,
      @NonNull AppCompatTextView colorAvailability, @NonNull AppCompatImageView colorChip1,
      @NonNull AppCompatImageView colorChip2, @NonNull AppCompatImageView colorChip3,
      @NonNull AppCompatImageButton favorite, @NonNull Flow flowView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView offerDetails, @NonNull AppCompatTextView originalPrice,
      @NonNull AppCompatTextView price, @NonNull View separatorBottom,
      @NonNull AppCompatTextView tag, @NonNull AppCompatImageView tagBadge) {
    this.rootView = rootView;
    this.btnQuickAddToBag = btnQuickAddToBag;
    this.colorAvailability = colorAvailability;
    this.colorChip1 = colorChip1;
    this.colorChip2 = colorChip2;
    this.colorChip3 = colorChip3;
    this.favorite = favorite;
    this.flowView = flowView;
    this.image = image;
    this.name = name;
    this.offerDetails = offerDetails;
    this.originalPrice = originalPrice;
    this.price = price;
    this.separatorBottom = separatorBottom;
    this.tag = tag;
    this.tagBadge = tagBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params, then adds the root by hand;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_grid_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before searching, so breaking out of this block
    // leaves id naming exactly the view that was not found.
    missingId: {
      id = R.id.btn_quick_add_to_bag;
      FloatingActionButton btnQuickAddToBag = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickAddToBag == null) {
        break missingId;
      }

      id = R.id.color_availability;
      AppCompatTextView colorAvailability = ViewBindings.findChildViewById(rootView, id);
      if (colorAvailability == null) {
        break missingId;
      }

      id = R.id.color_chip_1;
      AppCompatImageView colorChip1 = ViewBindings.findChildViewById(rootView, id);
      if (colorChip1 == null) {
        break missingId;
      }

      id = R.id.color_chip_2;
      AppCompatImageView colorChip2 = ViewBindings.findChildViewById(rootView, id);
      if (colorChip2 == null) {
        break missingId;
      }

      id = R.id.color_chip_3;
      AppCompatImageView colorChip3 = ViewBindings.findChildViewById(rootView, id);
      if (colorChip3 == null) {
        break missingId;
      }

      id = R.id.favorite;
      AppCompatImageButton favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      // Flow is a ConstraintLayout helper, so the root must stay a ConstraintLayout for this
      // lookup to resolve to a working view.
      id = R.id.flow_view;
      Flow flowView = ViewBindings.findChildViewById(rootView, id);
      if (flowView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.offer_details;
      AppCompatTextView offerDetails = ViewBindings.findChildViewById(rootView, id);
      if (offerDetails == null) {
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

      id = R.id.separator_bottom;
      // Typed as plain View, so any widget type with this id is accepted here.
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.tag;
      AppCompatTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tag_badge;
      AppCompatImageView tagBadge = ViewBindings.findChildViewById(rootView, id);
      if (tagBadge == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before a wrong root type would be.
      return new ItemGridProductBinding((ConstraintLayout) rootView, btnQuickAddToBag,
          colorAvailability, colorChip1, colorChip2, colorChip3, favorite, flowView, image, name,
          offerDetails, originalPrice, price, separatorBottom, tag, tagBadge);
    }
    // Resolves the failing id to its resource name for the message; if id is not a valid resource,
    // getResourceName throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
