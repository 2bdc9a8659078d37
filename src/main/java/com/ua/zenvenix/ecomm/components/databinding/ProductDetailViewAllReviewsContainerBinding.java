package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ua.zenvenix.ecomm.components.R;

/**
 * A view holder for the "product_detail_view_all_reviews_container.xml" layout file
 */
public final class ProductDetailViewAllReviewsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This layout exposes no child views, so the binding holds only its root.
   */
  private ProductDetailViewAllReviewsContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewAllReviewsContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailViewAllReviewsContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the binding wraps this layout's own root view.
    View root = inflater.inflate(R.layout.product_detail_view_all_reviews_container, parent, false);
    // With attachToParent true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailViewAllReviewsContainerBinding bind(@NonNull View rootView) {
    // Guards against null since no child lookup would otherwise reach the root first.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ProductDetailViewAllReviewsContainerBinding((LinearLayout) rootView);
  }
}
