package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.zenvenix.ecomm.components.common.ui.view.FlexibleRatingBar;

/**
 * A view holder for the "product_detail_rating.xml" layout file
 */
public final class ProductDetailRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View productAdvantageDivider;

  @NonNull
  public final ArmourTextView productDetailReviewAvg;

  @NonNull
  public final LinearLayout productDetailReviewContainer;

  @NonNull
  public final ArmourTextView productDetailReviewCount;

  @NonNull
  public final FlexibleRatingBar productDetailReviewRating;

  private ProductDetailRatingBinding(@NonNull LinearLayout rootView,
      @NonNull View productAdvantageDivider, @NonNull ArmourTextView productDetailReviewAvg,
      @NonNull LinearLayout productDetailReviewContainer,
      @NonNull ArmourTextView productDetailReviewCount,
      @NonNull FlexibleRatingBar productDetailReviewRating) {
    this.rootView = rootView;
    this.productAdvantageDivider = productAdvantageDivider;
    this.productDetailReviewAvg = productDetailReviewAvg;
    this.productDetailReviewContainer = productDetailReviewContainer;
    this.productDetailReviewCount = productDetailReviewCount;
    this.productDetailReviewRating = productDetailReviewRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only for its layout params and never attached, so the root returned
    // is the new view itself and bind sees it rather than the parent.
    View root = inflater.inflate(R.layout.product_detail_rating, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws here; callers passing true must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailRatingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Children are checked in a fixed order and the first absent one stops the search.
    missingId: {
      id = R.id.product_advantage_divider;
      View productAdvantageDivider = ViewBindings.findChildViewById(rootView, id);
      if (productAdvantageDivider == null) {
        break missingId;
      }

      id = R.id.product_detail_review_avg;
      ArmourTextView productDetailReviewAvg = ViewBindings.findChildViewById(rootView, id);
      if (productDetailReviewAvg == null) {
        break missingId;
      }

      // The container is the root itself, not a child, so it is taken by cast instead of looked up
      // and cannot be missing.
      LinearLayout productDetailReviewContainer = (LinearLayout) rootView;

      id = R.id.product_detail_review_count;
      ArmourTextView productDetailReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (productDetailReviewCount == null) {
        break missingId;
      }

      id = R.id.product_detail_review_rating;
      FlexibleRatingBar productDetailReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (productDetailReviewRating == null) {
        break missingId;
      }

      // The casts assume the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ProductDetailRatingBinding((LinearLayout) rootView, productAdvantageDivider,
          productDetailReviewAvg, productDetailReviewContainer, productDetailReviewCount,
          productDetailReviewRating);
    }
    // The id still holds the last one tried, so the message names the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
