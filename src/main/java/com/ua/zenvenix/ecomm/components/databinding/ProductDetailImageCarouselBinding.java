/*
 * Wraps an inflated product_detail_image_carousel tree rooted at a FrameLayout. It exposes the
 * placeholder image, loading indicator, image ViewPager and its container, plus two included error
 * layouts held as their own bindings. inflate always ends in bind, which resolves six children by
 * id in a fixed order and delegates the two included roots to ProductLoadErrorBinding.bind and
 * ProductLoadErrorWithCtaBinding.bind. It builds the binding only once every lookup and nested
 * bind has succeeded.
 */
package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;

/**
 * A view holder for the "product_detail_image_carousel.xml" layout file
 */
public final class ProductDetailImageCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final ViewPager productImageViewpager;

  /**
   * A binding object rather than a view; the included layout's root is reached through its
   * getRoot().
   */
  @NonNull
  public final ProductLoadErrorBinding productLoadError;

  @NonNull
  public final ProductLoadErrorWithCtaBinding productLoadErrorWithCta;

  @NonNull
  public final FrameLayout viewpagerContainer;

  /**
   * Private; only bind calls it, after every argument has been checked.
   */
  private ProductDetailImageCarouselBinding(@NonNull FrameLayout rootView, @NonNull ImageView imagePlaceholder, @NonNull LoadingIndicatorView loadingIndicator, @NonNull ViewPager productImageViewpager, @NonNull ProductLoadErrorBinding productLoadError, @NonNull ProductLoadErrorWithCtaBinding productLoadErrorWithCta, @NonNull FrameLayout viewpagerContainer) {
    this.rootView = rootView;
    this.imagePlaceholder = imagePlaceholder;
    this.loadingIndicator = loadingIndicator;
    this.productImageViewpager = productImageViewpager;
    this.productLoadError = productLoadError;
    this.productLoadErrorWithCta = productLoadErrorWithCta;
    this.viewpagerContainer = viewpagerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailImageCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout params are not built from a parent, and attaching is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailImageCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below attaches only on request
    // and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.product_detail_image_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailImageCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the first absent view; for example,
    // with product_image_viewpager absent, the placeholder and indicator lookups succeed and the
    // message names product_image_viewpager.
    missingId: {
      id = R.id.image_placeholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.product_image_viewpager;
      ViewPager productImageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (productImageViewpager == null) {
        break missingId;
      }

      id = R.id.product_load_error;
      View productLoadError = ViewBindings.findChildViewById(rootView, id);
      if (productLoadError == null) {
        break missingId;
      }
      // If a view inside the error layout is absent, its own bind throws here, naming that inner
      // id, and the later lookups never run.
      ProductLoadErrorBinding binding_productLoadError = ProductLoadErrorBinding.bind(productLoadError);

      id = R.id.product_load_error_with_cta;
      View productLoadErrorWithCta = ViewBindings.findChildViewById(rootView, id);
      if (productLoadErrorWithCta == null) {
        break missingId;
      }
      ProductLoadErrorWithCtaBinding binding_productLoadErrorWithCta = ProductLoadErrorWithCtaBinding.bind(productLoadErrorWithCta);

      id = R.id.viewpager_container;
      FrameLayout viewpagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerContainer == null) {
        break missingId;
      }

      // Reached only after all six lookups and both nested binds succeed; a root that isn't a
      // FrameLayout throws ClassCastException.
      return new ProductDetailImageCarouselBinding((FrameLayout) rootView, imagePlaceholder, loadingIndicator, productImageViewpager, binding_productLoadError, binding_productLoadErrorWithCta, viewpagerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
