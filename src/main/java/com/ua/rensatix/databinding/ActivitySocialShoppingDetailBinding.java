package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.zenvenix.ecomm.components.databinding.ProductDetailBinding;
import com.ua.rensatix.R;

/**
 * Holds typed references to the views of activity_social_shopping_detail. Every field is non-null
 * once bind returns, because bind throws rather than leave a gap.
 */
public final class ActivitySocialShoppingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LoadingErrorPageBinding errorPage;

  @NonNull
  public final ArmourTextView launchFullPdp;

  @NonNull
  public final LoadingIndicatorView loadingIndicatorView;

  @NonNull
  public final ProductDetailBinding productDetail;

  @NonNull
  public final ArmourTextView socialPostCaption;

  @NonNull
  public final ImageView socialPostDetailImage;

  @NonNull
  public final LinearLayout socialPostDetails;

  @NonNull
  public final ArmourTextView socialPostUserId;

  @NonNull
  public final LinearLayout socialShoppingDetailContent;

  @NonNull
  public final ArmourTextView socialShoppingToolbarTitle;

  @NonNull
  public final LinearLayout thumbImageRowContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySocialShoppingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LoadingErrorPageBinding errorPage,
      @NonNull ArmourTextView launchFullPdp, @NonNull LoadingIndicatorView loadingIndicatorView,
      @NonNull ProductDetailBinding productDetail, @NonNull ArmourTextView socialPostCaption,
      @NonNull ImageView socialPostDetailImage, @NonNull LinearLayout socialPostDetails,
      @NonNull ArmourTextView socialPostUserId, @NonNull LinearLayout socialShoppingDetailContent,
      @NonNull ArmourTextView socialShoppingToolbarTitle,
      @NonNull LinearLayout thumbImageRowContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.errorPage = errorPage;
    this.launchFullPdp = launchFullPdp;
    this.loadingIndicatorView = loadingIndicatorView;
    this.productDetail = productDetail;
    this.socialPostCaption = socialPostCaption;
    this.socialPostDetailImage = socialPostDetailImage;
    this.socialPostDetails = socialPostDetails;
    this.socialPostUserId = socialPostUserId;
    this.socialShoppingDetailContent = socialShoppingDetailContent;
    this.socialShoppingToolbarTitle = socialShoppingToolbarTitle;
    this.thumbImageRowContainer = thumbImageRowContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialShoppingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialShoppingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs.
    // Attaching is done by hand below, and passing parent still lets the root's layout params come
    // from it.
    View root = inflater.inflate(R.layout.activity_social_shopping_detail, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialShoppingDetailBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup, so after a break it names the first view found
    // missing. The lookups run in the order below.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.error_page;
      View errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }
      // The included error page is wrapped in its own binding. The field exposes that binding, not
      // the raw view.
      LoadingErrorPageBinding binding_errorPage = LoadingErrorPageBinding.bind(errorPage);

      id = R.id.launch_full_pdp;
      ArmourTextView launchFullPdp = ViewBindings.findChildViewById(rootView, id);
      if (launchFullPdp == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      LoadingIndicatorView loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.product_detail;
      View productDetail = ViewBindings.findChildViewById(rootView, id);
      if (productDetail == null) {
        break missingId;
      }
      // As with the error page, the product detail include is exposed as its binding.
      ProductDetailBinding binding_productDetail = ProductDetailBinding.bind(productDetail);

      id = R.id.social_post_caption;
      ArmourTextView socialPostCaption = ViewBindings.findChildViewById(rootView, id);
      if (socialPostCaption == null) {
        break missingId;
      }

      id = R.id.social_post_detail_image;
      ImageView socialPostDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (socialPostDetailImage == null) {
        break missingId;
      }

      id = R.id.social_post_details;
      LinearLayout socialPostDetails = ViewBindings.findChildViewById(rootView, id);
      if (socialPostDetails == null) {
        break missingId;
      }

      id = R.id.social_post_user_id;
      ArmourTextView socialPostUserId = ViewBindings.findChildViewById(rootView, id);
      if (socialPostUserId == null) {
        break missingId;
      }

      id = R.id.social_shopping_detail_content;
      LinearLayout socialShoppingDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (socialShoppingDetailContent == null) {
        break missingId;
      }

      id = R.id.social_shopping_toolbar_title;
      ArmourTextView socialShoppingToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialShoppingToolbarTitle == null) {
        break missingId;
      }

      id = R.id.thumb_image_row_container;
      LinearLayout thumbImageRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbImageRowContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivitySocialShoppingDetailBinding((LinearLayout) rootView, appBarLayout,
          binding_errorPage, launchFullPdp, loadingIndicatorView, binding_productDetail,
          socialPostCaption, socialPostDetailImage, socialPostDetails, socialPostUserId,
          socialShoppingDetailContent, socialShoppingToolbarTitle, thumbImageRowContainer, toolbar);
    }
    // Reached only through a break. getResourceName turns the id into a readable name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
