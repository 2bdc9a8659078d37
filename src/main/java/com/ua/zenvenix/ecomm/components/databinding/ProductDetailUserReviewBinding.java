package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bazaarvoice.bvandroidsdk.ReviewsContainerView;
import com.ua.zenvenix.ecomm.components.R;

/**
 * A view holder for the "product_detail_user_review.xml" layout file
 */
public final class ProductDetailUserReviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ReviewsContainerView productDetailUserReviewContainer;

  /**
   * The root is kept as a plain View because the parent, not an inflated child, is what gets
   * bound.
   */
  private ProductDetailUserReviewBinding(@NonNull View rootView,
      @NonNull ReviewsContainerView productDetailUserReviewContainer) {
    this.rootView = rootView;
    this.productDetailUserReviewContainer = productDetailUserReviewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailUserReviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because this layout always inflates into a parent and cannot stand alone.
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    // The layout is added straight into the parent, so bind searches the parent for the review
    // container.
    inflater.inflate(R.layout.product_detail_user_review, parent);
    // Binding the parent means getRoot returns the caller's view group, not a view this method
    // made.
    return bind(parent);
  }

  @NonNull
  public static ProductDetailUserReviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // The only required child is the review container; if absent, its id names it in the error.
    missingId: {
      id = R.id.product_detail_user_review_container;
      ReviewsContainerView productDetailUserReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (productDetailUserReviewContainer == null) {
        break missingId;
      }

      return new ProductDetailUserReviewBinding(rootView, productDetailUserReviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
