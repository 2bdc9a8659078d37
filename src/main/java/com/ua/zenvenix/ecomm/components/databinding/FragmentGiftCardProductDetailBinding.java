/*
 * Wraps an inflated fragment_gift_card_product_detail tree rooted at a CoordinatorLayout, giving
 * typed access to its loading indicator, gift card header, containers, scroll view, product DNA,
 * rating and review views. Two entries, product_detail and product_detail_view_all_review, are
 * included layouts. bind finds their root views by id and hands each to the nested binding's own
 * bind, storing the resulting binding objects rather than the views. bind checks every id in a
 * fixed order and builds the binding only when all eleven are present; otherwise it throws a
 * NullPointerException naming the first absent one.
 */
package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailDnaView;
import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailGiftCardHeaderView;
import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailRatingView;
import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductUserReviewView;

/**
 * A view holder for the "fragment_gift_card_product_detail.xml" layout file
 */
public final class FragmentGiftCardProductDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LoadingIndicatorView fragLoadingIndicatorView;

  @NonNull
  public final ProductDetailGiftCardHeaderView giftCardHeaderView;

  @NonNull
  public final LinearLayout pdpCardContainer;

  @NonNull
  public final FrameLayout pdpContainer;

  @NonNull
  public final NestedScrollView pdpNestedScrollView;

  /**
   * Holds a nested binding, not a view; the included layout's own root is reached through
   * productDetail.getRoot().
   */
  @NonNull
  public final ProductDetailBinding productDetail;

  @NonNull
  public final ProductDetailDnaView productDetailDna;

  @NonNull
  public final LinearLayout productDetailNoReviewContainer;

  @NonNull
  public final ProductDetailRatingView productDetailRating;

  @NonNull
  public final ProductUserReviewView productDetailUserReview;

  /**
   * Also a nested binding for an included layout; its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final ProductDetailViewAllReviewsContainerBinding productDetailViewAllReview;

  /**
   * Private, so bind is the only caller; both nested bindings have already been built by then.
   */
  private FragmentGiftCardProductDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull LoadingIndicatorView fragLoadingIndicatorView, @NonNull ProductDetailGiftCardHeaderView giftCardHeaderView, @NonNull LinearLayout pdpCardContainer, @NonNull FrameLayout pdpContainer, @NonNull NestedScrollView pdpNestedScrollView, @NonNull ProductDetailBinding productDetail, @NonNull ProductDetailDnaView productDetailDna, @NonNull LinearLayout productDetailNoReviewContainer, @NonNull ProductDetailRatingView productDetailRating, @NonNull ProductUserReviewView productDetailUserReview, @NonNull ProductDetailViewAllReviewsContainerBinding productDetailViewAllReview) {
    this.rootView = rootView;
    this.fragLoadingIndicatorView = fragLoadingIndicatorView;
    this.giftCardHeaderView = giftCardHeaderView;
    this.pdpCardContainer = pdpCardContainer;
    this.pdpContainer = pdpContainer;
    this.pdpNestedScrollView = pdpNestedScrollView;
    this.productDetail = productDetail;
    this.productDetailDna = productDetailDna;
    this.productDetailNoReviewContainer = productDetailNoReviewContainer;
    this.productDetailRating = productDetailRating;
    this.productDetailUserReview = productDetailUserReview;
    this.productDetailViewAllReview = productDetailViewAllReview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the view is added only by the explicit addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gift_card_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the first absent view; lookup
    // order therefore decides which id is reported when several are absent.
    missingId: {
      id = R.id.frag_loading_indicator_view;
      LoadingIndicatorView fragLoadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (fragLoadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.gift_card_header_view;
      ProductDetailGiftCardHeaderView giftCardHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (giftCardHeaderView == null) {
        break missingId;
      }

      id = R.id.pdp_card_container;
      LinearLayout pdpCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdpCardContainer == null) {
        break missingId;
      }

      id = R.id.pdp_container;
      FrameLayout pdpContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdpContainer == null) {
        break missingId;
      }

      id = R.id.pdp_nested_scroll_view;
      NestedScrollView pdpNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pdpNestedScrollView == null) {
        break missingId;
      }

      id = R.id.product_detail;
      // Fetched as a plain View because it is only handed on to the nested binding's bind.
      View productDetail = ViewBindings.findChildViewById(rootView, id);
      if (productDetail == null) {
        break missingId;
      }
      // ProductDetailBinding.bind searches beneath this view for R.id.product_detail again, so the
      // same id names both this included root and a ProductDetailPageView inside it; that bind
      // also casts this view to LinearLayout. If a view inside the include is absent, the nested
      // bind throws its own exception naming that id, and this method's remaining lookups never
      // run.
      ProductDetailBinding binding_productDetail = ProductDetailBinding.bind(productDetail);

      id = R.id.product_detail_dna;
      ProductDetailDnaView productDetailDna = ViewBindings.findChildViewById(rootView, id);
      if (productDetailDna == null) {
        break missingId;
      }

      id = R.id.product_detail_no_review_container;
      LinearLayout productDetailNoReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (productDetailNoReviewContainer == null) {
        break missingId;
      }

      id = R.id.product_detail_rating;
      ProductDetailRatingView productDetailRating = ViewBindings.findChildViewById(rootView, id);
      if (productDetailRating == null) {
        break missingId;
      }

      id = R.id.product_detail_user_review;
      ProductUserReviewView productDetailUserReview = ViewBindings.findChildViewById(rootView, id);
      if (productDetailUserReview == null) {
        break missingId;
      }

      id = R.id.product_detail_view_all_review;
      View productDetailViewAllReview = ViewBindings.findChildViewById(rootView, id);
      if (productDetailViewAllReview == null) {
        break missingId;
      }
      // Failures inside this included layout are reported by the nested bind, not by the message
      // at the end of this method.
      ProductDetailViewAllReviewsContainerBinding binding_productDetailViewAllReview = ProductDetailViewAllReviewsContainerBinding.bind(productDetailViewAllReview);

      // The root cast is done last; a root of any type other than CoordinatorLayout throws
      // ClassCastException here even though all lookups passed.
      return new FragmentGiftCardProductDetailBinding((CoordinatorLayout) rootView, fragLoadingIndicatorView, giftCardHeaderView, pdpCardContainer, pdpContainer, pdpNestedScrollView, binding_productDetail, productDetailDna, productDetailNoReviewContainer, productDetailRating, productDetailUserReview, binding_productDetailViewAllReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
