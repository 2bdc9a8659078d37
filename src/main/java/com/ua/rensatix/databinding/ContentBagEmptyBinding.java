package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;
import com.ua.rensatix.misc.ui.EmptyCartContentView;

/**
 * Binds the empty bag layout, whose root FrameLayout is also exposed as emptyRoot.
 */
public final class ContentBagEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BagBannerBinding cartBanner;

  @NonNull
  public final EmptyCartContentView contentEmpty;

  @NonNull
  public final FrameLayout emptyRoot;

  private ContentBagEmptyBinding(@NonNull FrameLayout rootView, @NonNull BagBannerBinding cartBanner,
      @NonNull EmptyCartContentView contentEmpty, @NonNull FrameLayout emptyRoot) {
    this.rootView = rootView;
    this.cartBanner = cartBanner;
    this.contentEmpty = contentEmpty;
    this.emptyRoot = emptyRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a FrameLayout with cart_banner and content_empty children, or this throws.
   */
  @NonNull
  public static ContentBagEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cart_banner;
      View cartBanner = ViewBindings.findChildViewById(rootView, id);
      if (cartBanner == null) {
        break missingId;
      }
      BagBannerBinding binding_cartBanner = BagBannerBinding.bind(cartBanner);

      id = R.id.content_empty;
      EmptyCartContentView contentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (contentEmpty == null) {
        break missingId;
      }

      // The root itself carries the emptyRoot ID, so it is cast instead of searched for among the
      // children.
      FrameLayout emptyRoot = (FrameLayout) rootView;

      return new ContentBagEmptyBinding((FrameLayout) rootView, binding_cartBanner, contentEmpty, emptyRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
