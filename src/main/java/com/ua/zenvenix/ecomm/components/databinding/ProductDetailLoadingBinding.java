/*
 * Binds the product detail loading layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up the one required child and builds the binding, or throws an
 * error that names the missing id.
 */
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

/**
 * A view holder for the "product_detail_loading.xml" layout file
 */
public final class ProductDetailLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout productDetailLoadingLayout;

  private ProductDetailLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout productDetailLoadingLayout) {
    this.rootView = rootView;
    this.productDetailLoadingLayout = productDetailLoadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so the returned view is the layout's own
    // root rather than the parent. It is added to the parent by hand only when asked, which keeps
    // bind working on the right view.
    View root = inflater.inflate(R.layout.product_detail_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_detail_loading_layout;
      // ViewBindings.findChildViewById searches the root's children and their descendants but
      // never the root itself. It returns null when no such view exists.
      LinearLayout productDetailLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailLoadingLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ProductDetailLoadingBinding((LinearLayout) rootView, productDetailLoadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
