/*
 * Wraps an inflated product_detail tree rooted at a LinearLayout, exposing the page view, the page
 * indicator and two included layouts, the image carousel and the loading layout, each held as its
 * own binding. bind looks up four children by id, passes each included root to that layout's own
 * bind, and builds the binding only when all are present. FragmentGiftCardProductDetailBinding
 * also calls this bind on a view found inside its own tree.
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
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailPageView;
import com.ua.zenvenix.ecomm.components.common.ui.view.ViewPagerIndicator;

/**
 * A view holder for the "product_detail.xml" layout file
 */
public final class ProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The layout's root (id pdpLayout). */
  @NonNull
  public final LinearLayout pdpLayout;

  /**
   * Found under the id product_detail, the same id the enclosing fragment binding uses to locate
   * this layout's root.
   */
  @NonNull
  public final ProductDetailPageView productDetail;

  @NonNull
  public final ProductDetailImageCarouselBinding productDetailImageCarousel;

  @NonNull
  public final ProductDetailLoadingBinding productDetailLoading;

  @NonNull
  public final ViewPagerIndicator productDetailPageIndicator;

  /**
   * Private; pdpLayout is not a separate argument because it is the root itself.
   */
  private ProductDetailBinding(@NonNull LinearLayout rootView, @NonNull ProductDetailPageView productDetail, @NonNull ProductDetailImageCarouselBinding productDetailImageCarousel, @NonNull ProductDetailLoadingBinding productDetailLoading, @NonNull ViewPagerIndicator productDetailPageIndicator) {
    this.rootView = rootView;
    this.pdpLayout = rootView;
    this.productDetail = productDetail;
    this.productDetailImageCarousel = productDetailImageCarousel;
    this.productDetailLoading = productDetailLoading;
    this.productDetailPageIndicator = productDetailPageIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break names the first absent view.
      // ViewBindings.findChildViewById searches only the views beneath rootView, so this
      // product_detail lookup finds the inner page view even when rootView itself carries the same
      // id.
      id = R.id.product_detail;
      ProductDetailPageView productDetail = ViewBindings.findChildViewById(rootView, id);
      if (productDetail == null) {
        break missingId;
      }

      id = R.id.product_detail_image_carousel;
      View productDetailImageCarousel = ViewBindings.findChildViewById(rootView, id);
      if (productDetailImageCarousel == null) {
        break missingId;
      }
      // If a view inside the carousel layout is absent, its own bind throws here, before the
      // loading layout is looked up.
      ProductDetailImageCarouselBinding binding_productDetailImageCarousel = ProductDetailImageCarouselBinding.bind(productDetailImageCarousel);

      id = R.id.product_detail_loading;
      View productDetailLoading = ViewBindings.findChildViewById(rootView, id);
      if (productDetailLoading == null) {
        break missingId;
      }
      ProductDetailLoadingBinding binding_productDetailLoading = ProductDetailLoadingBinding.bind(productDetailLoading);

      id = R.id.product_detail_page_indicator;
      ViewPagerIndicator productDetailPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (productDetailPageIndicator == null) {
        break missingId;
      }

      // The root cast comes last; any root other than a LinearLayout throws ClassCastException.
      return new ProductDetailBinding((LinearLayout) rootView, productDetail, binding_productDetailImageCarousel, binding_productDetailLoading, productDetailPageIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
